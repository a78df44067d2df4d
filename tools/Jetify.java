// Rewrites the Android Support Library names in the class files of old AARs (built before
// AndroidX) to their AndroidX names, as the Android build's Jetifier does, so that their classes
// link with the AndroidX classes the app uses. Usage: java tools/Jetify.java DIR (class files in
// DIR are rewritten in place). Only the classes those AARs name are mapped.
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Renames only inside the constant pool's Utf8 entries, which hold class names, descriptors and
 * signatures; every other byte of a class file is copied unchanged.
 */
public class Jetify {
    /**
     * Keys are whole outer class names, so only these sixteen classes are renamed; any other
     * android/support name outside the annotation package keeps its name.
     */
    static final Map<String, String> CLASSES = Map.ofEntries(
            Map.entry("android/support/v4/util/LongSparseArray", "androidx/collection/LongSparseArray"),
            Map.entry("android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat"),
            Map.entry("android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/v4/view/GravityCompat", "androidx/core/view/GravityCompat"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/CursorAdapter", "androidx/cursoradapter/widget/CursorAdapter"),
            Map.entry("android/support/v4/widget/SimpleCursorAdapter", "androidx/cursoradapter/widget/SimpleCursorAdapter"),
            Map.entry("android/support/v4/widget/ViewDragHelper", "androidx/customview/widget/ViewDragHelper"),
            Map.entry("android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"),
            Map.entry("android/support/v7/app/AppCompatDialogFragment", "androidx/appcompat/app/AppCompatDialogFragment"));
    /**
     * The lookbehind skips a match inside a longer path such as a/android/support/x, but still
     * matches after the L of a descriptor; the match stops at $ or ;, so
     * "Landroid/support/v4/app/Fragment$SavedState;" becomes
     * "Landroidx/fragment/app/Fragment$SavedState;".
     */
    static final Pattern NAME = Pattern.compile("(?<!/)android/support/([A-Za-z0-9_/]+)");

    static String map(String s) {
        Matcher m = NAME.matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String name = m.group();
            // The annotation package is mapped by prefix, so every class in it is renamed without
            // its own entry.
            String mapped = name.startsWith("android/support/annotation/")
                    ? "androidx/annotation/" + name.substring("android/support/annotation/".length())
                    : CLASSES.getOrDefault(name, name);
            // Quoting keeps any $ or \ in the mapped text literal instead of read as a group
            // reference.
            m.appendReplacement(out, Matcher.quoteReplacement(mapped));
        }
        m.appendTail(out);
        return out.toString();
    }

    static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        // Magic number, then minor and major version together as one int.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The count is one more than the entries, since pool indices start at 1; i tracks the
        // index.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the class file's two-byte length and modified UTF-8, so
                // a renamed string is written with its new length.
                case 1: out.writeUTF(map(in.readUTF())); break;
                case 3: case 4: out.writeInt(in.readInt()); break;
                // Long and double entries take two index slots, so one extra index is skipped.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // Class, string, method type, module and package entries hold one two-byte index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // Field, method and interface method references, name-and-type and the two dynamic
                // entries hold four bytes.
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // A method handle is a kind byte followed by a two-byte reference index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // No entry is added or removed, so every later index still points at the same entry and
        // the rest copies as is.
        in.transferTo(out);
        out.flush();
        return buffer.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        // Paths are gathered and the walk closed before any file is rewritten.
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : classes) {
            Files.write(p, rewrite(Files.readAllBytes(p)));
        }
    }
}
