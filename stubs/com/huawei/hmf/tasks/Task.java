/* Stand-in for Huawei Mobile Services (HMS), which the Maven registry in use does not serve: only the members the SDK calls. It behaves as a device without HMS. */
package com.huawei.hmf.tasks;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();
}
