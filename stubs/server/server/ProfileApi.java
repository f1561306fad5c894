// Server replacement, a stand-in for the app's backend used by the tests and the start: the address list.
package server;

import java.util.ArrayList;

import static server.FakeServer.ok;

/**
 * 个人中心里 AuthApi 之外的部分：收货地址列表（VipAPI.addresslist，“我的”页的地址入口）。
 * 应用里没有添加地址的调用，所以用户的地址列表总是空的。
 */
public class ProfileApi implements Area {

    @Override
    public void install(FakeServer server) {
        server.on("v1/addresslist", r -> {
            r.user();
            return ok(new ArrayList<>());
        });
    }
}
