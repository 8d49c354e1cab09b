/*
 * Holds string resource identifiers; every field is set in the static block, so none is a
 * compile-time constant and each use reads the value at run time.
 */
package app.res.strings;

public final class StringIds {
    public static final int s1;
    public static final int s2;
    public static final int s3;
    public static final int s4;
    public static final int s5;
    public static final int s6;
    public static final int s7;

    static {
        s1=2131558445;
        s2=2131558446;
        s3=2131558447;
        s4=2131558448;
        s5=2131558449;
        s6=2131558450;
        s7=2131558451;
    }
}
