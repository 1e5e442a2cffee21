// Stand-in for com.google.android.datatransport.Encoding (data transport; not served on Maven Central):
// the name of a payload encoding; two are equal when their names are.
package com.google.android.datatransport;

public final class Encoding {
    public final String name;

    /**
     * Public here; the library builds encodings through Encoding.of.
     */
    public Encoding(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Encoding && name.equals(((Encoding) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
