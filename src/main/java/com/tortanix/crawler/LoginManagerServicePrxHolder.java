/*
 * Mutable box for a proxy, letting a call hand one back through a parameter.
 */
package com.tortanix.crawler;

public final class LoginManagerServicePrxHolder
{
    public LoginManagerServicePrxHolder()
    {
    }

    public LoginManagerServicePrxHolder(LoginManagerServicePrx value)
    {
        this.value = value;
    }

    public LoginManagerServicePrx value;
}
