// Stand-in for outside code: a lifecycle helper object.
package androidx.lifecycle;

public class C_2 {
}
