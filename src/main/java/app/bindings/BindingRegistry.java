/*
 * Holds a fixed set of shared Binding and BindingPair constants plus a helper that resolves a
 * value through a Resolver. Each constant is built once, during class initialization, from a
 * provider-side object and a handler-side object. Field initializers and static blocks run in
 * source order, so the blank finals pairC and pairD are filled only by the last static block,
 * after every other constant exists. Every Binding here is constructed with 9 as its first
 * argument.
 */
package app.bindings;

import com.stripe.paymentcollection.metrics.c_2;
import com.stripe.transaction.coordinator.a_2;
import core.Binding;
import resolve.ResolveRequest;
import resolve.Resolver;

/**
 * Abstract, with only static members, so it is never instantiated and serves only as a holder.
 */
public abstract class BindingRegistry {
    /**
     * These are blank finals, so Java requires each to be assigned exactly once in a static
     * initializer, which the final static block does; a read earlier in class initialization sees
     * null.
     */
    public static final BindingPair pairC;
    public static final BindingPair pairD;

    static {
        // Built without keeping the result.
        new Binding(9, new c_2(23), new a_2(7));
    }

    /**
     * Across the class, the ValueProvider arguments cover 0 to 22 with none repeated, and the
     * ValueHandler arguments cover 0 to 5 the same way.
     */
    public static final Binding bindingA = new Binding(9, new ValueProvider(0), new a_2(19));
    /**
     * This a_2 is a different class from the imported a_2, so its full name is needed to select
     * it.
     */
    public static final Binding bindingB = new Binding(9, new androidx.compose.ui.text.a_2(), new androidx.compose.ui.text.b_2());
    public static final Binding bindingC = new Binding(9, new ValueProvider(18), new ValueHandler(2));
    public static final Binding bindingD = new Binding(9, new ValueProvider(20), new ValueHandler(3));
    public static final Binding bindingE = new Binding(9, new c_2(28), new a_2(16));
    public static final Binding bindingF = new Binding(9, new ValueProvider(9), new a_2(27));
    public static final Binding bindingG = new Binding(9, new ValueProvider(19), new ValueHandler(4));
    public static final Binding bindingH = new Binding(9, new ValueProvider(21), new ValueHandler(5));
    public static final Binding bindingI = new Binding(9, new ValueProvider(22), new a_2(6));
    public static final Binding bindingJ = new Binding(9, new c_2(24), new a_2(8));
    public static final Binding bindingK = new Binding(9, new c_2(25), new a_2(9));
    public static final Binding bindingL = new Binding(9, new c_2(26), new a_2(10));
    public static final Binding bindingM = new Binding(9, new c_2(27), new a_2(11));
    public static final Binding bindingN = new Binding(9, new c_2(29), new a_2(12));

    static {
        // Built without keeping the result.
        new Binding(9, new ValueProvider(1), new a_2(13));
    }

    public static final Binding bindingP = new Binding(9, new ValueProvider(2), new a_2(14));
    /**
     * Reuses the shared INSTANCE objects instead of creating new ones.
     */
    public static final BindingPair pairQ = new BindingPair(DefaultValueProvider.INSTANCE, DefaultValueHandler.INSTANCE);
    public static final BindingPair pairR = new BindingPair(new ValueProvider(3), new a_2(15));
    public static final BindingPair pairS = new BindingPair(new ValueProvider(4), new a_2(17));
    public static final BindingPair pairT = new BindingPair(new ValueProvider(5), new a_2(18));
    public static final Binding bindingU = new Binding(9, new ValueProvider(6), new a_2(20));
    public static final Binding bindingV = new Binding(9, new ValueProvider(7), new a_2(21));
    public static final BindingPair pairW = new BindingPair(new ValueProvider(8), new a_2(22));
    public static final BindingPair pairX = new BindingPair(new ValueProvider(10), new a_2(23));
    public static final BindingPair pairY = new BindingPair(new ValueProvider(11), new a_2(24));
    public static final Binding bindingZ = new Binding(9, new ValueProvider(12), new a_2(25));
    public static final Binding bindingAa = new Binding(9, new ValueProvider(13), new a_2(26));
    public static final Binding bindingAb = new Binding(9, new ValueProvider(14), new a_2(28));
    public static final BindingPair pairAc = new BindingPair(new ValueProvider(15), new a_2(29));

    static {
        pairC = new BindingPair(new ValueProvider(16), new ValueHandler(0));
        pairD = new BindingPair(new ValueProvider(17), new ValueHandler(1));
    }

    // Resolves the value with the given resolver; false when the value or the result is null.
    public static final Object invokeOrFalse(Object obj, Resolver resolver, ResolveRequest resolveRequest) {
        Object t;
        // The resolver is never called for a null obj, so obj = null yields FALSE at once; a null
        // from the resolver also becomes Boolean.FALSE, and any non-null result is returned
        // unchanged.
        return (obj == null || (t = resolver.resolve(resolveRequest, obj)) == null) ? Boolean.FALSE : t;
    }
}
