/*
 * Runs the command-line entry point end to end by calling its main method with argument arrays and
 * checking what it prints. A shared helper swaps System.out for an in-memory buffer for each call
 * and puts it back afterwards, so assertions read the captured text. One test swaps System.in the
 * same way. Tagger output is expected as one token per line, a tab, then its tag, with a blank
 * line between sentences.
 */
package galrotia;

import com.beust.jcommander.ParameterException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class GalroTiaTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String run(String... args)
    {
        PrintStream stdout = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer before it is read.
        System.setOut(new PrintStream(captured, true));
        try
        {
            GalroTia.main(args);
        }
        finally
        {
            // Restoring in finally keeps the console in place even when main throws, as in the
            // refusal tests, whose exceptions still propagate to assertThrows.
            System.setOut(stdout);
        }
        return captured.toString();
    }

    @Test
    public void tokenizePrintsNotice()
    {
        assertEquals("Tokenization from StanfordCoreNLPis currently unsupported", run("tokenize").trim());
    }

    @Test
    public void posTagsEachTokenOfFile() throws IOException
    {
        File text = folder.newFile("text.txt");
        Files.writeString(text.toPath(), "The cat sat on the mat. Mary reads a book.\n");
        String out = run("pos", text.getPath());
        assertTrue(out, out.startsWith("The\tDT\ncat\tNN\n"));
        // The empty line between the period and Mary marks the sentence boundary.
        assertTrue(out, out.contains("mat\tNN\n.\t.\n\nMary\tNNP\nreads\tVBZ\n"));
    }

    @Test
    public void posDashTagsStandardInput()
    {
        InputStream stdin = System.in;
        System.setIn(new ByteArrayInputStream("Mary reads a book.\n".getBytes(StandardCharsets.UTF_8)));
        try
        {
            assertTrue(run("pos", "-").startsWith("Mary\tNNP\nreads\tVBZ\na\tDT\nbook\tNN\n"));
        }
        finally
        {
            System.setIn(stdin);
        }
    }

    @Test
    public void posHelpPrintsUsageAndTagsNothing()
    {
        String out = run("pos", "--help");
        assertTrue(out, out.contains("tokenize") && out.contains("part-of-speech tagger"));
        // A tab before a period appears only in tagged output, so its absence shows no text was
        // tagged.
        assertFalse(out, out.contains("\t."));
    }

    @Test
    public void posWithoutFileIsRefused()
    {
        assertThrows(ParameterException.class, () -> run("pos"));
    }

    @Test
    public void posOnMissingFileFails()
    {
        // The file is never created, so the path points nowhere.
        File missing = new File(folder.getRoot(), "missing.txt");
        assertThrows(UncheckedIOException.class, () -> run("pos", missing.getPath()));
    }
}
