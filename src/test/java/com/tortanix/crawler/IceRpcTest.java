/*
 * Starts one server communicator with the servant on a loopback port the system picks, and one
 * client communicator, once for the whole class. Each test builds proxies from the stored proxy
 * string. The servant instance is shared by all tests, so lastRequestId holds whatever the latest
 * dispatched call left there.
 */
package com.tortanix.crawler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The generated JsEngine classes over the Ice stubs: a servant in one communicator, called from
 * another over tcp 127.0.0.1, and from its own communicator through the collocated delegate.
 */
public class IceRpcTest {

	static class Engine extends _JsEngineDisp {
		volatile int lastRequestId;

		@Override
		public String parsePage(String context, Ice.Current current) {
			// The tests use this to tell the two call paths apart: a call over tcp leaves a
			// positive request id, and a call through the collocated delegate leaves -1.
			lastRequestId = current.requestId;
			return "parsed:" + context;
		}

		@Override
		public String getAjaxRequest(String id, Ice.Current current) {
			return "ajax:" + id;
		}
	}

	private static Ice.Communicator server;
	private static Ice.Communicator client;
	private static Engine engine = new Engine();
	private static String proxyString;

	@BeforeClass
	public static void start() {
		server = Ice.Util.initialize();
		// Port 0 lets the system choose a free port. The proxy's toString carries the real
		// endpoint, so proxyString is the only way the client learns that port.
		Ice.ObjectAdapter adapter = server.createObjectAdapterWithEndpoints("JsEngineAdapter", "tcp -h 127.0.0.1 -p 0");
		proxyString = adapter.add(engine, Ice.Util.stringToIdentity("JsEngine")).toString();
		adapter.activate();
		// With RetryIntervals set to -1, Ice does not retry a failed connection, so the
		// refused-connection test sees the error at once instead of after retries.
		client = Ice.Util.initialize(new String[] { "--Ice.RetryIntervals=-1" });
	}

	@AfterClass
	public static void stop() {
		client.destroy();
		server.destroy();
	}

	private static JsEnginePrx remote() {
		// checkedCast makes a round trip to the servant to confirm its type, and returns null when
		// the object does not have that type.
		return JsEnginePrxHelper.checkedCast(client.stringToProxy(proxyString));
	}

	@Test
	public void remoteCallReturnsTheServantsReply() {
		assertEquals("parsed:页面 <a>", remote().parsePage("页面 <a>"));
		assertTrue(engine.lastRequestId > 0);
		assertEquals("ajax:7", remote().getAjaxRequest("7"));
	}

	@Test
	public void asyncCallsCompleteThroughEndAndThroughTheGeneratedCallback() throws Exception {
		JsEnginePrx prx = remote();
		Ice.AsyncResult r = prx.begin_parsePage("async");
		assertEquals("parsed:async", prx.end_parsePage(r));

		// The callback runs on an Ice thread, so the reply is passed back through this queue. poll
		// returns null after 10 s with no reply, and then the assertion fails.
		final BlockingQueue<String> replies = new ArrayBlockingQueue<String>(1);
		prx.begin_getAjaxRequest("cb", new Callback_JsEngine_getAjaxRequest() {
			@Override
			public void response(String ret) {
				replies.add(ret);
			}

			@Override
			public void exception(Ice.LocalException ex) {
				// A failure also puts a value on the queue, so the assertion reports the
				// exception's name instead of waiting out the timeout.
				replies.add("failed:" + ex.ice_name());
			}
		});
		assertEquals("ajax:cb", replies.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void proxyInTheServantsCommunicatorCallsItCollocated() {
		JsEnginePrx prx = JsEnginePrxHelper.checkedCast(server.stringToProxy(proxyString));
		assertEquals("parsed:local", prx.parsePage("local"));
		assertEquals(-1, engine.lastRequestId);
	}

	@Test
	public void unknownOperationAndWrongTypeAreRefused() {
		// uncheckedCast skips the type check, so the call does reach the servant, which refuses
		// the unknown operation by name.
		assertNull(SchedulerPrxHelper.checkedCast(client.stringToProxy(proxyString)));
		SchedulerPrx wrong = SchedulerPrxHelper.uncheckedCast(client.stringToProxy(proxyString));
		try {
			wrong.addTask("task");
			fail("an operation the servant does not have must be refused");
		} catch (Ice.OperationNotExistException expected) {
			assertEquals("addTask", expected.operation);
		}
	}

	@Test(timeout = 20000)
	public void proxyToAPortWithNoListenerFailsWithConnectionRefused() throws Exception {
		int port;
		// Binding to port 0 and then closing the socket yields a port that was free a moment ago
		// and has no listener. The test timeout stops a hang if the connect never returns.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		JsEnginePrx prx = JsEnginePrxHelper.uncheckedCast(client.stringToProxy("JsEngine:tcp -h 127.0.0.1 -p " + port));
		try {
			prx.parsePage("nobody");
			fail("nothing listens on port " + port);
		} catch (Ice.ConnectionRefusedException expected) {
		}
	}
}
