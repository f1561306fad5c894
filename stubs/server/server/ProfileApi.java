// Server replacement, a stand-in for the app's backend used by the tests and the start: the address list.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static server.FakeServer.ok;

/**
 * 个人中心里 AuthApi 之外的部分：收货地址列表（VipAPI.addresslist，“我的”页的地址入口），每条 {name, telephone, address}。
 * 种子账号的地址在种子 accounts 的 addresses 里；应用里没有添加地址的调用，所以别的用户的地址列表总是空的。
 */
public class ProfileApi implements Area {

    /** 收货地址，键为 Account.id */
    private final Map<Integer, JsonElement> addresses = new HashMap<>();

    @Override
    public void install(FakeServer server) {
        for (JsonElement e : server.seed("accounts").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("addresses")) addresses.put(server.state.byPhone(o.get("phone").getAsString()).id, o.get("addresses"));
        }
        server.on("v1/addresslist", r -> ok(addresses.getOrDefault(r.user().id, new JsonArray())));
    }
}
