/*
 * Part of the Ice service stand-ins (PageParserStandIn, DownloaderStandIn, BizConfigurerStandIn),
 * not project code: a com.zeroc.Ice 3.7.10 Blobject for a service whose operations take and return
 * strings. It answers the built-in operations for its one type id and hands every other request
 * to dispatch.
 */
package com.tortanix.stubs;

import com.zeroc.Ice.Blobject;
import com.zeroc.Ice.Communicator;
import com.zeroc.Ice.Current;
import com.zeroc.Ice.InputStream;
import com.zeroc.Ice.ObjectAdapter;
import com.zeroc.Ice.OutputStream;
import com.zeroc.Ice.Util;

public abstract class StringServant implements Blobject {
	private final String typeId;

	protected StringServant(String typeId) {
		this.typeId = typeId;
	}

	/**
	 * Reads the in-parameters of the operation from in and returns its result, or null for a void
	 * operation; throws OperationNotExistException for an operation it does not serve.
	 */
	protected abstract String dispatch(String operation, InputStream in, Current current);

	@Override
	public com.zeroc.Ice.Object.Ice_invokeResult ice_invoke(byte[] inEncaps, Current current) {
		Communicator ic = current.adapter.getCommunicator();
		InputStream in = new InputStream(ic, current.encoding, inEncaps);
		in.startEncapsulation();
		OutputStream out = new OutputStream(ic, current.encoding);
		out.startEncapsulation(current.encoding, com.zeroc.Ice.FormatType.DefaultFormat);
		switch (current.operation) {
		case "ice_isA":
			String id = in.readString();
			out.writeBool(typeId.equals(id) || "::Ice::Object".equals(id));
			break;
		case "ice_ping":
			break;
		case "ice_id":
			out.writeString(typeId);
			break;
		case "ice_ids":
			out.writeStringSeq(new String[] { "::Ice::Object", typeId });
			break;
		default:
			String result = dispatch(current.operation, in, current);
			if (result != null) {
				out.writeString(result);
			}
		}
		in.endEncapsulation();
		out.endEncapsulation();
		return new com.zeroc.Ice.Object.Ice_invokeResult(true, out.finished());
	}

	/**
	 * A communicator serving the servant as identity on endpoint (e.g. "tcp -h 127.0.0.1 -p 10120");
	 * destroy it to stop.
	 */
	public static Communicator serve(StringServant servant, String identity, String endpoint) {
		Communicator ic = Util.initialize();
		ObjectAdapter adapter = ic.createObjectAdapterWithEndpoints(identity + "Adapter", endpoint);
		adapter.add(servant, Util.stringToIdentity(identity));
		adapter.activate();
		return ic;
	}
}
