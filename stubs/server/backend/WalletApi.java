// Part of the stand-in for the app's server (see Backend): balance, withdrawals and income records.
package backend;

class WalletApi implements Api {
    @Override
    public void register(Backend b) {
    }
}
