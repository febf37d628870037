// Stand-in for outside code: splits a barcode format mask into its formats.
package barcode;

import java.util.ArrayList;
import java.util.List;

public final class FormatConverter {
    public static List<Integer> convert(int formats) {
        List<Integer> list = new ArrayList<>();
        for (int bit = 1; bit != 0; bit <<= 1) {
            if ((formats & bit) != 0) {
                list.add(bit);
            }
        }
        return list;
    }
}
