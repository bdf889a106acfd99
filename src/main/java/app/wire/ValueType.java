/*
 * Wire enum of value kinds, each constant carrying its protocol number.
 */
package app.wire;

public enum ValueType
        implements ProtocolEnum {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>STRING = 1;</code>
     */
    STRING(1),
    /**
     * <code>NUMBER = 2;</code>
     */
    NUMBER(2),
    /**
     * <code>BOOLEAN = 3;</code>
     */
    BOOLEAN(3),
    /**
     * <code>STATEMENT = 4;</code>
     */
    STATEMENT(4),
    ;

    @Override
    public final String toString() {
        // Prints the class name, identity hash in hex, number and name instead of the bare name,
        // so STRING ends with "number=1 name=STRING>".
        return "<" + getClass().getName()
                + '@' + Integer.toHexString(System.identityHashCode(this))
                + " number=" + number + " name=" + name() + '>';
    }

    public final int number;

    ValueType(int value) {
        this.number = value;
    }
}
