// Stand-in for MVPArms' IRepositoryManager: only the members this app calls.
package com.jess.arms.integration;

public interface IRepositoryManager {
    /** The Retrofit service of this interface; one instance per interface. */
    <T> T obtainRetrofitService(Class<T> service);
}
