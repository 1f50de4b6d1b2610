// Part of the stand-in for the app's server (see Backend): an endpoint group.
package backend;

public interface Api {
    /** Adds the group's routes with b.on(path, route). */
    void register(Backend b);

    /** Every endpoint group; a new group file is added here. */
    Api[] ALL = {new StartApi(), new OrderApi(), new ProfileApi(), new WalletApi(), new ShopApi(), new WorksApi(),
            new ServiceApi(), new ScheduleApi(), new AccountApi()};
}
