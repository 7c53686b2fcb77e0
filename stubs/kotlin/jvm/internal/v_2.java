// Stand-in for kotlin.jvm.internal.Ref.BooleanRef, minified as v_2: a mutable boolean cell.
package kotlin.jvm.internal;

public final class v_2 {
    public boolean a;
}
