package com.example.aiinformation.ui.pk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;
import com.example.aiinformation.myservice.CommitService;
import com.example.aiinformation.myservice.MyPkQuestionService;
import com.example.aiinformation.myservice.MyPkService;
import com.example.aiinformation.utils.ShareUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import server.State;

/**
 * Base of the PK tests: the pre-registered account (七年级, all_grade_id 200) signed in as the app's login
 * leaves it (token and user_id), the PK services bound as Android binds them, and second clients as opponents.
 */
public abstract class PkTest extends ServerTest {
    protected static final String GRADE = "200";
    /** 正数和负数的概念 (七年级上册数学, 人教版); its PK draws the seed's questions 1..5 */
    protected static final String KNOWLEDGE = "2011";

    protected State.Account me;
    private final List<PkPlayer> players = new ArrayList<>();
    private final List<Service> services = new ArrayList<>();

    @Before
    public void signInAndBindServices() {
        me = signIn("13800138000");
        takeFreeVersion("200", "2");
        ShareUtils.putInt(App.getContext(), "user_id", me.id);
        bind(MyPkService.class);
        bind(MyPkQuestionService.class);
        bind(CommitService.class);
    }

    /** Robolectric hands a bound service's binder to the connection only when told which one it is. */
    private void bind(Class<? extends Service> type) {
        Service service = Robolectric.setupService(type);
        Intent intent = new Intent(App.getContext(), type);
        shadowOf((Application) App.getContext()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(App.getContext(), type), service.onBind(intent));
        services.add(service);
    }

    /** What Android does with the services when the screens bound to them are gone. */
    protected void destroyServices() {
        for (Service s : services) s.onDestroy();
        services.clear();
    }

    @After
    public void closePlayers() {
        // ButterKnife re-enables its click listeners (a static flag) from a posted runnable: let it run
        shadowOf(Looper.getMainLooper()).idle();
        for (PkPlayer p : players) p.close();
        for (Service s : services) s.onDestroy();
    }

    protected PkPlayer player(String name) {
        PkPlayer p = PkPlayer.create(server, name);
        p.enter(GRADE);
        players.add(p);
        return p;
    }

    /** Me as a second client (my own token), for games played before the screen under test opens. */
    protected PkPlayer meAsClient() {
        PkPlayer p = new PkPlayer(server, me);
        p.enter(GRADE);
        players.add(p);
        return p;
    }

    /**
     * A whole game between two clients on KNOWLEDGE: they are paired, both answer, both hand in.
     * Returns the qGroupId.
     */
    protected String game(PkPlayer first, int firstRight, int firstSeconds, PkPlayer second, int secondRight, int secondSeconds) {
        first.findPkUser(GRADE, 0);
        first.next("正在匹配对手");
        second.findPkUser(GRADE, 0);
        String groupname = second.next("开始做题").get("groupname").getAsString();
        first.next("开始做题");
        JsonObject questions = first.questions(KNOWLEDGE, groupname);
        second.questions(KNOWLEDGE, groupname);
        first.play(questions, groupname, firstRight, firstSeconds);
        second.play(questions, groupname, secondRight, secondSeconds);
        return questions.get("qGroupId").getAsString();
    }
}
