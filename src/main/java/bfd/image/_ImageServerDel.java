/*
 * Declares the image server operations at the delegate layer that a proxy calls into. Each method
 * takes the operation's own arguments plus a request context map and may throw
 * IceInternal.LocalExceptionWrapper, which the calling proxy handles in a retry loop, as
 * WriteTaskPrxHelper does for its own delegate. The parameter lists match the Current-taking and
 * no-context forms of the same operations one for one, so a change to any operation has to be made
 * in all three.
 */
package bfd.image;

public interface _ImageServerDel extends Ice._ObjectDel
{
    /**
     * get and getwithsize take an array of keys and return a map from string to bytes, while
     * getwithmeta and getwithmetasize take a single key and return one ImgMetaData.
     */
    java.util.Map<String, byte[]> get(String[] keys, String bucket, String path, int cgsize, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    java.util.Map<String, byte[]> getwithsize(String[] keys, String bucket, String path, String extra, int cgsize, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    ImgMetaData getwithmeta(String key, String bucket, String path, int cgsize, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    ImgMetaData getwithmetasize(String key, String bucket, String path, String extra, int cgsize, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    boolean remove(String[] keys, String bucket, String path, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    boolean removefdfs(String[] keys, String bucket, String path, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    /**
     * setDataMap, set and its variants, setmeta and scale take path before bucket, the reverse of
     * the get, remove, getmeta and getproperty operations, so arguments must be passed with care.
     */
    boolean setDataMap(java.util.Map<String, byte[]> imgeList, String path, String bucket, String extra, int cgsize, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    /**
     * set, setwithtext and setwithsize take an int hash as well as the boolean fdfs flag, while
     * setfdfswithtext and setfdfswithsize take only the flag.
     */
    boolean set(String key, byte[] data, String path, String bucket, String extra, java.util.Map<String, String> metadata, int hash, boolean fdfs, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    boolean setwithtext(String key, byte[] data, String path, String bucket, String extra, String pathname, String bucketname, java.util.Map<String, String> metadata, java.util.Map<String, String> istextlist, int hash, boolean fdfs, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    boolean setfdfswithtext(String key, byte[] data, String path, String bucket, String extra, String pathname, String bucketname, java.util.Map<String, String> metadata, java.util.Map<String, String> istextlist, boolean fdfs, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    boolean setwithsize(String key, byte[] data, String path, String bucket, java.util.Map<String, String> metadata, String extra, String imgsize, int hash, boolean fdfs, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    boolean setfdfswithsize(String key, byte[] data, String path, String bucket, java.util.Map<String, String> metadata, String extra, String imgsize, boolean fdfs, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    boolean setmeta(String key, String path, String bucket, java.util.Map<String, String> metadata, int hash, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    java.util.Map<String, String> getmeta(String key, String bucket, String path, int hash, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    java.util.Map<String, String> getproperty(String key, String bucket, String path, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;

    boolean scale(String key, String path, String bucket, String src, String scale, int hash, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;
}
