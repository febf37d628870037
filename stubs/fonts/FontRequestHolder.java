// Stand-in for outside code: a pending font request.
package fonts;

public class FontRequestHolder {
    public Object callback;
}
