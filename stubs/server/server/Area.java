// Server replacement, a stand-in for the app's backend used by the tests and the start: how an endpoint area installs itself.
package server;

/**
 * 一块接口（登录、个人中心、AI、PK……）。每块一个类，在 install 里用 server.on(...) 挂上自己的路径，
 * 并把类名写进 META-INF/services/server.Area（一行一个），FakeServer 启动时用 ServiceLoader 全部装上。
 * 类要有无参构造。每次 FakeServer.start() 都会新建实例，所以各块自己的状态放在实例字段里即可。
 */
public interface Area {
    void install(FakeServer server);
}
