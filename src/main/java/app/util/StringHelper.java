/*
 * Static helpers, mostly one-line string builders, plus small logging, float, hashing and Binder
 * parcel routines. None of them keeps state. Methods that take a StringBuilder append to the
 * caller's builder and return its whole contents, while the others build fresh strings or
 * builders.
 */
package app.util;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import support.logging.LogUtil;

import client.remote.binder.ServiceInterface;

import client.remote.internal.HashUtils;
import client.remote.internal.ParcelUtils;
import client.remote.internal.RemoteTransactor;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * Unboxes intValue, so a null argument throws NullPointerException; the result is offset2 plus
     * whatever HashUtils.intHash returns for offset and that value.
     */
    public static int intOffset(Integer intValue, int offset, int offset2) {
        return offset2 + HashUtils.intHash(offset, intValue.intValue());
    }

    public static String concat(String str, Object obj, String str2) {
        return str + obj + str2;
    }

    /**
     * Logs through LogUtil and returns, rather than throws, a RemoteException with no message,
     * leaving the caller to throw it.
     */
    public static RemoteException logError(String opt, Throwable th) {
        LogUtil.logError(opt, th);
        return new RemoteException();
    }

    /**
     * Shifts f by f2, scales by f3, then adds f4; e.g. f=5, f2=1, f3=2, f4=3 gives (5-1)*2+3 = 11.
     */
    public static float fma(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * The parcel is recycled after its binder is read, so the caller must not use source
     * afterwards.
     */
    public static ServiceInterface asInterface(Parcel source) {
        IBinder strongBinder = source.readStrongBinder();
        ServiceInterface asInterface = ServiceInterface.Stub.asInterface(strongBinder);
        source.recycle();
        return asInterface;
    }

    /**
     * The capacity only presizes the builder; longer results still grow it, so the value affects
     * speed, not output.
     */
    public static String concatSb(int capacity, String first, int second) {
        return new StringBuilder(capacity)
                .append(first)
                .append(second)
                .toString();
    }

    public static String concatSbThree(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity)
                .append(first)
                .append(second)
                .append(third)
                .toString();
    }

    public static String concatThree(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static String concatSbDual(int capacity, String first, String second) {
        return new StringBuilder(capacity)
                .append(first)
                .append(second)
                .toString();
    }

    /**
     * Appends to the caller's builder and then returns its full text; an absent adapter, layout
     * manager or context prints as null.
     */
    public static String concatSbLabel(RecyclerView recyclerView, StringBuilder stringBuilder) {
        stringBuilder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return stringBuilder.toString();
    }

    /**
     * Obtains a parcel from the transactor, writes the interface into it and sends it with the
     * given code; the write must come before transact, because transact sends what the parcel
     * holds.
     */
    public static void writeInterface(RemoteTransactor remoteTransactor, IInterface iInterface, int code) {
        Parcel obtainAndWriteInterfaceToken = remoteTransactor.obtainParcel();
        ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, iInterface);
        remoteTransactor.transact(code, obtainAndWriteInterfaceToken);
    }

    public static StringBuilder sbFromTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder sbFromNested(String first, Object second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static void logw(String msg, int value, String tag) {
        Log.w(tag, msg + value);
    }

    public static String buildParserDesc(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static String concatVideo(String first, long second) {
        return first + second;
    }

    public static int intOffsetLong(Long longValue, int offset, int offset2) {
        return offset2 + HashUtils.longHash(offset, longValue.longValue());
    }

    /**
     * Returns the canonical name, not the simple one; anonymous and local classes have none, so
     * the result is then the text null, and a null obj throws.
     */
    public static String getSimpleName(Object obj) {
        return String.valueOf(obj.getClass().getCanonicalName());
    }

    public static String concatInt(String str, int i) {
        return str + i;
    }

    public static String concatObj(String str, Object obj) {
        return str + obj;
    }

    public static StringBuilder sbWithSource(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder sbWithSourceAndParam(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    /**
     * Mutates sb, so repeated calls keep adding to the same builder.
     */
    public static String concat3StringBuilder(StringBuilder sb, Object obj, String str) {
        sb.append(obj);
        sb.append(str);
        return sb.toString();
    }

    public static String concatSbTwoInts(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity)
                .append(first)
                .append(second)
                .append(third)
                .append(fourth)
                .toString();
    }

    /**
     * String.valueOf turns null into the text null, so length(null, 2) returns 6.
     */
    public static int length(Object obj, int i) {
        return String.valueOf(obj).length() + i;
    }

    public static String concatSbAppend(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static void logv(String msg, Object o, String tag) {
        Log.v(tag, msg + o);
    }
}
