package h.a.a;

import c.d.d.J;
import c.d.d.q;
import c.d.d.x;

import e.S;

import h.e_2;

import java.io.Reader;

/**
 * Reads a whole S body as one T and requires the JSON to end right after that value.
 */
public final class c_2<T> implements e_2 {
    public final q a;
    public final J<T> b;

    @Override
    public Object a(Object value) {
        S body = (S) value;
        q mapper = this.a;
        Reader reader = body.a;
        // The reader is built once from the body and stored back in body.a, so later reads reuse
        // it.
        if (reader == null) {
            reader = new S.a_2(body.o(), body.l());
            body.a = reader;
        }
        c.d.d.d.b_2 jsonReader = mapper.a(reader);
        Object result;
        try {
            result = b.a(jsonReader);
            // Trailing content after the first value makes the read fail rather than being
            // dropped.
            if (jsonReader.D() != c.d.d.d.c_2.END_DOCUMENT) {
                throw new x("JSON document was not fully consumed.");
            }
        } finally {
            body.close();
        }
        return result;
    }

    public c_2(q mapper, J<T> adapter) {
        this.a = mapper;
        this.b = adapter;
    }
}
