package h.a.a;

import c.d.d.J;
import c.d.d.q;

import e.O;
import e.S;

import h.e_2;
import h.w;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Each converter factory below looks up an adapter for the exact requested type; the annotations
 * and owner passed in are ignored.
 */
public final class a_2 extends e_2.a_2 {
    public final q a;

    @Override
    public e_2<?, O> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, w owner) {
        J adapter = a.a(new c.d.d.c.a_2(type));
        return new b_2<>(a, adapter);
    }

    @Override
    public e_2<S, ?> a(Type type, Annotation[] annotations, w owner) {
        J adapter = a.a(new c.d.d.c.a_2(type));
        return new c_2<>(a, adapter);
    }

    public a_2(q mapper) {
        a = mapper;
    }
}
