/*
 * Scans the main Java sources for glossary keys and checks that each one resolves to a caption. A
 * key that comes back unchanged from Glossary.get counts as missing. Two regular expressions pick
 * keys out of the raw text into a sorted set, so the failure message lists missing keys once each
 * and in order. Other tests fix the result for unknown and null keys, check that every public
 * constant has a caption, and check that format patterns use their arguments.
 */
package compass.aurora.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Checks that the glossary resource covers every key the sources look up, and the fallback for
 * unknown keys.
 */
public class GlossaryTest {

    /**
     * A relative path, so the test must run with the project root as its working directory.
     */
    private static final Path SOURCES = Paths.get("src", "main", "java");

    /** Glossary.get("...") with a literal key, across line breaks and spaces. */
    private static final Pattern GET_LITERAL =
            Pattern.compile("Glossary\\s*\\.\\s*get\\s*\\(\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    /** Any "glossary...." literal, which also catches keys chosen by a ternary inside get(...). */
    private static final Pattern GLOSSARY_LITERAL = Pattern.compile("\"(glossary\\.[^\"\\s]+)\"");

    @Test
    public void everyLiteralKeyInSourcesHasCaption() throws IOException {
        Set<String> keys = new TreeSet<>();
        List<Path> files;
        // try-with-resources closes the directory stream that Files.walk keeps open.
        try (Stream<Path> walk = Files.walk(SOURCES)) {
            // Glossary.java itself is skipped: it holds the resource name, not a lookup.
            files = walk.filter(p -> p.toString().endsWith(".java"))
                    .filter(p -> !p.getFileName().toString().equals("Glossary.java"))
                    .collect(Collectors.toList());
        }
        for (Path file : files) {
            // Each file is decoded as UTF-8 before matching, so keys next to Cyrillic text are
            // read intact.
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            collect(GET_LITERAL, text, keys);
            collect(GLOSSARY_LITERAL, text, keys);
        }
        // More than 400 keys are required. A wrong SOURCES path or a broken pattern would find few
        // or none, so it fails here instead of passing with nothing checked.
        assertTrue("no Glossary keys found under " + SOURCES.toAbsolutePath(), keys.size() > 400);

        List<String> missing = new ArrayList<>();
        for (String key : keys) {
            // Glossary.get returns the key itself when it has no caption, so equality marks a
            // missing key.
            if (Glossary.get(key).equals(key)) {
                missing.add(key);
            }
        }
        assertEquals("keys without caption: " + missing, 0, missing.size());
    }

    @Test
    public void unknownKeyComesBackAsItself() {
        assertEquals("glossary.no.such.key", Glossary.get("glossary.no.such.key"));
        assertEquals(null, Glossary.get(null));
    }

    @Test
    public void constantsAndPatternsResolve() throws IllegalAccessException {
        // getFields returns only public fields. Each must be a static String, or field.get(null)
        // or the cast fails.
        for (Field field : Glossary.class.getFields()) {
            String key = (String) field.get(null);
            assertNotEquals(field.getName() + " has no caption", key, Glossary.get(key));
        }
        String title = String.format(Glossary.get(Glossary.WIDGET_PAYMENTIDENTIFICATIONFORM_CENTERWIDGET),
                "01.01.2024", "31.01.2024");
        assertTrue(title, title.contains("01.01.2024") && title.contains("31.01.2024"));
        // The pattern must place the number directly before an escaped percent sign, so that 20
        // renders as 20%.
        String vat = String.format(Glossary.get("glossary.stock_report_total_vat"), 20);
        assertTrue(vat, vat.contains("20%"));
    }

    private static void collect(Pattern pattern, String text, Set<String> keys) {
        Matcher m = pattern.matcher(text);
        // find resumes after the previous match, so every occurrence in the file is collected, and
        // the set drops repeats.
        while (m.find()) {
            keys.add(m.group(1));
        }
    }
}
