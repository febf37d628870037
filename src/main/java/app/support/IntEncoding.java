/*
 * Lists the integer encodings a ProtoField may name; DEFAULT is the annotation's default.
 */
package app.support;

public enum IntEncoding {
    DEFAULT
}
