/*
 * Server-side Ice skeleton for the ImageServer interface. An incoming request reaches __dispatch,
 * which looks up the operation name in a sorted table and hands off to a static ___op method. That
 * method unmarshals the arguments from the request's encapsulation in a fixed order, calls the
 * abstract Current-taking overload that a concrete subclass supplies, and marshals its return
 * value into the reply stream. The final convenience overloads call the same abstract methods with
 * a null Current for in-process callers. Type identity checks and the object's own marshalled form
 * both come from the sorted __ids array.
 */
package bfd.image;

import Ice.DispatchStatus;

import java.util.Map;

abstract public class ImageServer extends Ice.ObjectImpl implements _ImageServerOperations, _ImageServerOperationsNC {
	public ImageServer() {
	}

	/**
	 * Membership is tested by binary search, so this only works while __ids stays in ascending
	 * order; both overloads ignore the Current.
	 */
	public boolean ice_isA(String s) {
		return java.util.Arrays.binarySearch(__ids, s) >= 0;
	}

	public boolean ice_isA(String s, Ice.Current __current) {
		return java.util.Arrays.binarySearch(__ids, s) >= 0;
	}

	/**
	 * Returns the shared static array that ice_isA searches, so callers must not modify it.
	 */
	public String[] ice_ids() {
		return __ids;
	}

	public String[] ice_ids(Ice.Current __current) {
		return __ids;
	}

	/**
	 * Index 1 holds this interface's own id; index 0 is the base object id, which sorts first
	 * because its third character 'I' precedes 'b'.
	 */
	public String ice_id() {
		return __ids[1];
	}

	public String ice_id(Ice.Current __current) {
		return __ids[1];
	}

	/**
	 * Static form of ice_id, used by __write so the type id can be written without a virtual call.
	 */
	public static String ice_staticId() {
		return __ids[1];
	}

	/**
	 * Each final overload in this group passes a null Current to the abstract servant method, so
	 * implementations must tolerate a null Current when called in-process. Being final, these
	 * overloads cannot drift from the behaviour that the dispatched path reaches.
	 */
	public final Map<String, byte[]> get(String businesskey[],
			String namespaceId, String businessId, int timeout) {
		return get(businesskey, namespaceId, businessId, timeout, null);
	}

	public final Map<String, String> getmeta(String businesskey,
			String namespaceId, String businessId, int timeout) {
		return getmeta(businesskey, namespaceId, businessId, timeout, null);
	}

	public final Map<String, String> getproperty(String businesskey,
			String namespaceId, String businessId) {
		return getproperty(businesskey, namespaceId, businessId, null);
	}

	public final ImgMetaData getwithmeta(String businesskey,
			String namespaceId, String businessId, int timeout) {
		return getwithmeta(businesskey, namespaceId, businessId, timeout, null);
	}

	public final ImgMetaData getwithmetasize(String businesskey,
			String namespaceId, String businessId, String size, int timeout) {
		return getwithmetasize(businesskey, namespaceId, businessId, size,
				timeout, null);
	}

	public final Map<String, byte[]> getwithsize(String businesskey[],
			String namespaceId, String businessId, String size, int timeout) {
		return getwithsize(businesskey, namespaceId, businessId, size, timeout,
				null);
	}

	public final boolean remove(String businesskey[], String namespaceId,
			String businessId) {
		return remove(businesskey, namespaceId, businessId, null);
	}

	public final boolean removefdfs(String businesskey[], String namespaceId,
			String businessId) {
		return removefdfs(businesskey, namespaceId, businessId, null);
	}

	public final boolean scale(String imageName, String namespaceId,
			String businessId, String size, String outImageName, int timeout) {
		return scale(imageName, namespaceId, businessId, size, outImageName,
				timeout, null);
	}

	public final boolean set(String businesskey, byte data[],
			String namespaceId, String businessId, String fileSuffixes,
			Map<String, String> meta, int lifetime, boolean isOverwrite) {
		return set(businesskey, data, namespaceId, businessId, fileSuffixes,
				meta, lifetime, isOverwrite, null);
	}

	public final boolean setDataMap(Map<String, byte[]> files,
			String namespaceId, String businessId, String fileSuffixes,
			int timeout) {
		return setDataMap(files, namespaceId, businessId, fileSuffixes,
				timeout, null);
	}

	public final boolean setfdfswithsize(String businesskey, byte data[],
			String namespaceId, String businessId, Map<String, String> meta,
			String size, String fileSuffixes, boolean isOverwrite) {
		return setfdfswithsize(businesskey, data, namespaceId, businessId,
				meta, size, fileSuffixes, isOverwrite, null);
	}

	public final boolean setfdfswithtext(String businesskey, byte data[],
			String namespaceId, String businessId, String text, String size,
			String fileSuffixes, Map<String, String> config,
			Map<String, String> meta, boolean isOverwrite) {
		return setfdfswithtext(businesskey, data, namespaceId, businessId,
				text, size, fileSuffixes, config, meta, isOverwrite, null);
	}

	public final boolean setmeta(String businesskey, String namespaceId,
			String businessId, Map<String, String> meta, int timeout) {
		return setmeta(businesskey, namespaceId, businessId, meta, timeout,
				null);
	}

	public final boolean setwithsize(String businesskey, byte data[],
			String namespaceId, String businessId, Map<String, String> meta,
			String size, String fileSuffixes, int timeout, boolean isOverwrite) {
		return setwithsize(businesskey, data, namespaceId, businessId, meta,
				size, fileSuffixes, timeout, isOverwrite, null);
	}

	/**
	 * Its int parameter is named timeout here, while ___setwithtext reads the same argument slot
	 * into a variable called lifetime.
	 */
	public final boolean setwithtext(String businesskey, byte data[],
			String namespaceId, String businessId, String text, String size,
			String fileSuffixes, Map<String, String> config,
			Map<String, String> meta, int timeout, boolean isOverwrite) {
		return setwithtext(businesskey, data, namespaceId, businessId, text,
				size, fileSuffixes, config, meta, timeout, isOverwrite, null);
	}

	/**
	 * Checks that the request's operation mode is compatible with Normal, then reads a key
	 * sequence, two strings and an int in exactly the order the client wrote them; reading any
	 * field out of order would misparse every field after it.
	 */
	public static DispatchStatus ___get(ImageServer __obj,
			IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		// startReadEncaps and endReadEncaps bracket the arguments, so every argument read must
		// happen between the two calls.
		__is.startReadEncaps();
		String businesskey[] = KeySeqHelper.read(__is);
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		int timeout = __is.readInt();
		__is.endReadEncaps();
		// The reply stream is fetched before the servant call, but nothing is written to it until
		// the servant returns, so an exception from the servant leaves the reply empty here.
		IceInternal.BasicStream __os = __inS.os();
		Map<String, byte[]> __ret = __obj.get(businesskey, namespaceId,
				businessId, timeout, __current);
		// The result map is written with DataMapHelper, the same helper ___setDataMap uses to read
		// its files argument.
		DataMapHelper.write(__os, __ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * Same layout as ___get, except that a size string is read between businessId and timeout.
	 */
	public static DispatchStatus ___getwithsize(
			ImageServer __obj, IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String businesskey[] = KeySeqHelper.read(__is);
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		String size = __is.readString();
		int timeout = __is.readInt();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		Map<String, byte[]> __ret = __obj.getwithsize(businesskey,
				namespaceId, businessId, size, timeout, __current);
		DataMapHelper.write(__os, __ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * Unlike ___get, the key is a single string rather than a sequence. The servant must return a
	 * non-null ImgMetaData, because __write is called on the result directly.
	 */
	public static DispatchStatus ___getwithmeta(
			ImageServer __obj, IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String businesskey = __is.readString();
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		int timeout = __is.readInt();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		ImgMetaData __ret = __obj.getwithmeta(businesskey, namespaceId,
				businessId, timeout, __current);
		__ret.__write(__os);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * Adds a size string after businessId and follows the same non-null result rule as
	 * ___getwithmeta.
	 */
	public static DispatchStatus ___getwithmetasize(
			ImageServer __obj, IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String businesskey = __is.readString();
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		String size = __is.readString();
		int timeout = __is.readInt();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		ImgMetaData __ret = __obj.getwithmetasize(businesskey, namespaceId,
				businessId, size, timeout, __current);
		__ret.__write(__os);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * No timeout is read for remove, and the boolean result is the only reply data.
	 */
	public static DispatchStatus ___remove(ImageServer __obj,
			IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String businesskey[] = KeySeqHelper.read(__is);
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		boolean __ret = __obj.remove(businesskey, namespaceId, businessId,
				__current);
		__os.writeBool(__ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * Wire layout is identical to ___remove; only the servant method that is called differs.
	 */
	public static DispatchStatus ___removefdfs(
			ImageServer __obj, IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String businesskey[] = KeySeqHelper.read(__is);
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		boolean __ret = __obj.removefdfs(businesskey, namespaceId, businessId,
				__current);
		__os.writeBool(__ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * Reads the whole file map first, then namespaceId, businessId, fileSuffixes and timeout.
	 */
	public static DispatchStatus ___setDataMap(
			ImageServer __obj, IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		Map<String, byte[]> files = DataMapHelper.read(__is);
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		String fileSuffixes = __is.readString();
		int timeout = __is.readInt();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		boolean __ret = __obj.setDataMap(files, namespaceId, businessId,
				fileSuffixes, timeout, __current);
		__os.writeBool(__ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * The blob is read through DataHelper and the meta map through InfoMapHelper. The order key,
	 * data, namespaceId, businessId, fileSuffixes, meta, lifetime, isOverwrite must match the
	 * proxy's argument order exactly.
	 */
	public static DispatchStatus ___set(ImageServer __obj,
			IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String businesskey = __is.readString();
		byte data[] = DataHelper.read(__is);
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		String fileSuffixes = __is.readString();
		Map<String, String> meta = InfoMapHelper.read(__is);
		int lifetime = __is.readInt();
		boolean isOverwrite = __is.readBool();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		boolean __ret = __obj.set(businesskey, data, namespaceId, businessId,
				fileSuffixes, meta, lifetime, isOverwrite, __current);
		__os.writeBool(__ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * Two string maps are read back to back, text2Image and then meta. Both use InfoMapHelper, so
	 * swapping them on either side would go undetected and mix the two maps' contents.
	 */
	public static DispatchStatus ___setwithtext(
			ImageServer __obj, IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String businesskey = __is.readString();
		byte data[] = DataHelper.read(__is);
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		String text = __is.readString();
		String size = __is.readString();
		String fileSuffixes = __is.readString();
		Map<String, String> text2Image = InfoMapHelper.read(__is);
		Map<String, String> meta = InfoMapHelper.read(__is);
		// This int fills the same argument slot that the final setwithtext overload names timeout.
		int lifetime = __is.readInt();
		boolean isOverwrite = __is.readBool();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		boolean __ret = __obj.setwithtext(businesskey, data, namespaceId,
				businessId, text, size, fileSuffixes, text2Image, meta,
				lifetime, isOverwrite, __current);
		__os.writeBool(__ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * Same layout as ___setwithtext but without the int, so isOverwrite follows meta directly.
	 */
	public static DispatchStatus ___setfdfswithtext(
			ImageServer __obj, IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String businesskey = __is.readString();
		byte data[] = DataHelper.read(__is);
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		String text = __is.readString();
		String size = __is.readString();
		String fileSuffixes = __is.readString();
		Map<String, String> text2Image = InfoMapHelper.read(__is);
		Map<String, String> meta = InfoMapHelper.read(__is);
		boolean isOverwrite = __is.readBool();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		boolean __ret = __obj.setfdfswithtext(businesskey, data, namespaceId,
				businessId, text, size, fileSuffixes, text2Image, meta,
				isOverwrite, __current);
		__os.writeBool(__ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * Here meta is read before size and fileSuffixes, unlike the text variants, where the maps
	 * come after those strings.
	 */
	public static DispatchStatus ___setwithsize(
			ImageServer __obj, IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String businesskey = __is.readString();
		byte data[] = DataHelper.read(__is);
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		Map<String, String> meta = InfoMapHelper.read(__is);
		String size = __is.readString();
		String fileSuffixes = __is.readString();
		int lifetime = __is.readInt();
		boolean isOverwrite = __is.readBool();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		boolean __ret = __obj.setwithsize(businesskey, data, namespaceId,
				businessId, meta, size, fileSuffixes, lifetime, isOverwrite,
				__current);
		__os.writeBool(__ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * Same layout as ___setwithsize but without the lifetime int.
	 */
	public static DispatchStatus ___setfdfswithsize(
			ImageServer __obj, IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String businesskey = __is.readString();
		byte data[] = DataHelper.read(__is);
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		Map<String, String> meta = InfoMapHelper.read(__is);
		String size = __is.readString();
		String fileSuffixes = __is.readString();
		boolean isOverwrite = __is.readBool();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		boolean __ret = __obj.setfdfswithsize(businesskey, data, namespaceId,
				businessId, meta, size, fileSuffixes, isOverwrite, __current);
		__os.writeBool(__ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * The meta map is read between businessId and timeout.
	 */
	public static DispatchStatus ___setmeta(
			ImageServer __obj, IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String businesskey = __is.readString();
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		Map<String, String> meta = InfoMapHelper.read(__is);
		int timeout = __is.readInt();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		boolean __ret = __obj.setmeta(businesskey, namespaceId, businessId,
				meta, timeout, __current);
		__os.writeBool(__ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * The returned string map is written with InfoMapHelper, the same helper ___setmeta reads
	 * with.
	 */
	public static DispatchStatus ___getmeta(
			ImageServer __obj, IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String businesskey = __is.readString();
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		int timeout = __is.readInt();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		Map<String, String> __ret = __obj.getmeta(businesskey, namespaceId,
				businessId, timeout, __current);
		InfoMapHelper.write(__os, __ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * Takes no timeout, unlike ___getmeta; the reply is a string map.
	 */
	public static DispatchStatus ___getproperty(
			ImageServer __obj, IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String businesskey = __is.readString();
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		Map<String, String> __ret = __obj.getproperty(businesskey, namespaceId,
				businessId, __current);
		InfoMapHelper.write(__os, __ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * The wire order is imageName, namespaceId, businessId, size, outImageName, timeout, so the
	 * two name strings sit on either side of size.
	 */
	public static DispatchStatus ___scale(ImageServer __obj,
			IceInternal.Incoming __inS, Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.is();
		__is.startReadEncaps();
		String imageName = __is.readString();
		String namespaceId = __is.readString();
		String businessId = __is.readString();
		String size = __is.readString();
		String outImageName = __is.readString();
		int timeout = __is.readInt();
		__is.endReadEncaps();
		IceInternal.BasicStream __os = __inS.os();
		boolean __ret = __obj.scale(imageName, namespaceId, businessId, size,
				outImageName, timeout, __current);
		__os.writeBool(__ret);
		return DispatchStatus.DispatchOK;
	}

	/**
	 * Operation names in ascending order. __dispatch binary-searches this array and uses the index
	 * found as its switch label, so inserting a name shifts every later index and each later case
	 * must be renumbered. For example, 'scale' is found at 12 and reaches ___scale, while
	 * 'setDataMap' sorts after 'set' and before 'setfdfswithsize' because uppercase letters
	 * precede lowercase ones.
	 */
	private final static String[] __all = { "get", "getmeta", "getproperty",
			"getwithmeta", "getwithmetasize", "getwithsize", "ice_id",
			"ice_ids", "ice_isA", "ice_ping", "remove", "removefdfs", "scale",
			"set", "setDataMap", "setfdfswithsize", "setfdfswithtext",
			"setmeta", "setwithsize", "setwithtext" };

	/**
	 * An unknown name makes binarySearch return a negative insertion point, and the request is
	 * rejected with OperationNotExistException carrying the target identity, facet and operation
	 * name.
	 */
	public DispatchStatus __dispatch(IceInternal.Incoming in,
			Ice.Current __current) {
		int pos = java.util.Arrays.binarySearch(__all, __current.operation);
		if (pos < 0) {
			throw new Ice.OperationNotExistException(__current.id,
					__current.facet, __current.operation);
		}

		switch (pos) {
		case 0: {
			return ___get(this, in, __current);
		}
		case 1: {
			return ___getmeta(this, in, __current);
		}
		case 2: {
			return ___getproperty(this, in, __current);
		}
		case 3: {
			return ___getwithmeta(this, in, __current);
		}
		case 4: {
			return ___getwithmetasize(this, in, __current);
		}
		case 5: {
			return ___getwithsize(this, in, __current);
		}
		// The four ice_ operations use the ___ice_ helpers inherited from Ice.ObjectImpl rather
		// than helpers in this class.
		case 6: {
			return ___ice_id(this, in, __current);
		}
		case 7: {
			return ___ice_ids(this, in, __current);
		}
		case 8: {
			return ___ice_isA(this, in, __current);
		}
		case 9: {
			return ___ice_ping(this, in, __current);
		}
		case 10: {
			return ___remove(this, in, __current);
		}
		case 11: {
			return ___removefdfs(this, in, __current);
		}
		case 12: {
			return ___scale(this, in, __current);
		}
		case 13: {
			return ___set(this, in, __current);
		}
		case 14: {
			return ___setDataMap(this, in, __current);
		}
		case 15: {
			return ___setfdfswithsize(this, in, __current);
		}
		case 16: {
			return ___setfdfswithtext(this, in, __current);
		}
		case 17: {
			return ___setmeta(this, in, __current);
		}
		case 18: {
			return ___setwithsize(this, in, __current);
		}
		case 19: {
			return ___setwithtext(this, in, __current);
		}
		}

		// Reached only if __all held more names than there are cases; the throw keeps every path
		// returning or throwing when assertions are disabled.
		assert (false);
		throw new Ice.OperationNotExistException(__current.id,
				__current.facet, __current.operation);
	}

	/**
	 * Writes this class's type id and an empty slice, since the class has no data members, then
	 * lets the base class write its own part.
	 */
	@Override
	public void __write(IceInternal.BasicStream __os) {
		__os.writeTypeId(ice_staticId());
		__os.startWriteSlice();
		__os.endWriteSlice();
		super.__write(__os);
	}

	@Override
	public void __read(IceInternal.BasicStream __is, boolean __rid) {
		// When __rid is true the type id is still in the stream and is consumed here; true is then
		// passed to the base so that it reads its own id as well.
		if (__rid) {
			__is.readTypeId();
		}
		__is.startReadSlice();
		__is.endReadSlice();
		super.__read(__is, true);
	}

	/**
	 * Both Ice.OutputStream and Ice.InputStream overloads always throw MarshalException, so this
	 * type can be marshalled only through BasicStream.
	 */
	public void __write(Ice.OutputStream __outS) {
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type bfd::image::ImageServer was not generated with stream support";
		throw ex;
	}

	public void __read(Ice.InputStream __inS, boolean __rid) {
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type bfd::image::ImageServer was not generated with stream support";
		throw ex;
	}

	/**
	 * Must stay sorted for ice_isA's binary search, and ice_id relies on this interface's id
	 * sitting at index 1.
	 */
	public static final String[] __ids = { "::Ice::Object",
			"::bfd::image::ImageServer" };

}
