/*
 * Completion handler for an asynchronous put2Kafka call. __completed fetches the int result
 * through end_put2Kafka and passes it to response; if a local failure occurs, it goes to exception
 * instead and response is not called.
 */
package com.tortanix.crawler;

/**
 * Callback class for the asynchronous interface.
 **/
public abstract class Callback_KafkaProxy_put2Kafka extends Ice.TwowayCallback
{
    abstract public void response(int ret);

    final public void __completed(Ice.AsyncResult __result)
    {
        KafkaProxyPrx __proxy = (KafkaProxyPrx)__result.getProxy();
        int __ret = 0;
        try
        {
            __ret = __proxy.end_put2Kafka(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
