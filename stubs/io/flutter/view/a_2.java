// Stand-in for outside code: the Flutter accessibility message handler.
package io.flutter.view;

public class a_2 {
    public final Object a;

    public a_2(Object a) {
        this.a = a;
    }
}
