package h.a.a;

import c.d.d.J;
import c.d.d.d.d_2;
import c.d.d.q;

import e.M;

import f.g_2;
import f.j;

import h.e_2;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Serializes a value of T with the adapter into an in-memory buffer and wraps the result in an M.
 */
public final class b_2<T> implements e_2 {
    /**
     * The declared charset matches the encoder charset b, so the bytes agree with the label.
     */
    public static final e.F a = e.F.b("application/json; charset=UTF-8");
    public static final Charset b = Charset.forName("UTF-8");
    public final q c;
    public final J<T> d;

    @Override
    public Object a(Object value) {
        g_2 buffer = new g_2();
        OutputStreamWriter writer = new OutputStreamWriter(new f.e_2(buffer), b);
        d_2 jsonWriter = c.a(writer);
        d.a(jsonWriter, (T) value);
        // Closed before the buffer is read; reading first could miss output still held by the
        // writers.
        jsonWriter.close();
        e.F mediaType = b_2.a;
        j content = buffer.p();
        return new M(mediaType, content);
    }

    public b_2(q mapper, J<T> adapter) {
        c = mapper;
        this.d = adapter;
    }
}
