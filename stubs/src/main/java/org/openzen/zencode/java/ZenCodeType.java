// Stand-in for ZenCode's ZenCodeType markers.
package org.openzen.zencode.java;

public interface ZenCodeType {

    /**
     * Default class retention: reflection cannot see these.
     */
    @interface Name {
        String value();
    }

    @interface Method {
    }
}
