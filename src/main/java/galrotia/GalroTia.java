/*
 * Parses command-line arguments with JCommander into two command objects and dispatches on the
 * parsed command name. The "pos" command loads a tagger model from the classpath, tags a file or
 * standard input, and prints tab-separated output. The other helpers build CoreNLP pipelines from
 * a Properties list of annotators.
 */
package galrotia;

import com.beust.jcommander.JCommander;

import edu.stanford.nlp.io.IOUtils;
import edu.stanford.nlp.ling.CoreAnnotations;
import edu.stanford.nlp.pipeline.Annotation;
import edu.stanford.nlp.pipeline.StanfordCoreNLP;
import edu.stanford.nlp.sequences.PlainTextDocumentReaderAndWriter;
import edu.stanford.nlp.tagger.maxent.MaxentTagger;
import edu.stanford.nlp.util.ArrayCoreMap;
import edu.stanford.nlp.util.CoreMap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.List;
import java.util.Properties;

public class GalroTia
{
    public static void main(String[] args)
    {
        // Both command objects are registered before parsing so JCommander fills whichever one the
        // first argument names; the other keeps its defaults.
        JCommander jc = new JCommander();
        CommandTokenize tokenize = new CommandTokenize();
        CommandPartOfSpeech pos = new CommandPartOfSpeech();
        jc.addCommand("tokenize", tokenize);
        jc.addCommand("pos", pos);

        jc.parse(args);
        // Help is checked before dispatch, so either help flag prints usage and skips all work.
        if( tokenize.help || pos.help )
        {
            jc.usage();
            return;
        }

        // Null when no command word was given, in which case neither branch matches and main
        // returns without output.
        String command = jc.getParsedCommand();

        if( "tokenize".equals(command) )
        {
            System.out.println("Tokenization from StanfordCoreNLPis currently unsupported");
        }
        else if( "pos".equals(command) )
        {
            // The file parameter is required, so parsing succeeds only with at least one entry;
            // any extra paths are ignored.
            posFromFile(pos.file.get(0));
        }
    }

    private static void posFromFile(String filePath)
    {
        // The model is a classpath resource, and its URL string is handed to the tagger as the
        // model location.
        URL l3wTagger = GalroTia.class.getResource("/models/english-left3words-distsim.tagger");
        MaxentTagger tagger = new MaxentTagger(l3wTagger.toString());
        StringWriter writer = new StringWriter();
        File dataFile = new File(filePath);
        // Tagged output is collected in memory and printed in one piece once the reader is closed.
        BufferedWriter bw = new BufferedWriter(writer);

        // "-" selects standard input; try-with-resources closes whichever reader was chosen.
        try( BufferedReader br = "-".equals(filePath) ? IOUtils.readerFromStdin()
                : new BufferedReader(new FileReader(dataFile)) )
        {
            tagger.runTagger(br, bw, "", PlainTextDocumentReaderAndWriter.OutputStyle.TSV);

        }
        catch (IOException e)
        {
            // Rethrown unchecked, so posFromFile declares no exception and main needs no handler.
            throw new UncheckedIOException(e);
        }

        System.out.println(writer.toString());
    }

    private static void tokenizeFromStdin()
    {
        Properties properties = new Properties();
        // Only the tokenize annotator runs, so the annotation holds tokens but no sentences.
        properties.setProperty("annotators", "tokenize");
        StanfordCoreNLP pipeline = new StanfordCoreNLP(properties);
        StringBuilder sb = new StringBuilder();

        PrintWriter out = new PrintWriter(System.out);
        try
        {
            BufferedReader br = IOUtils.readerFromStdin();
            String line = null;
            // Lines are appended without separators, so "ab" followed by "cd" becomes "abcd".
            while( (line=br.readLine()) != null )
                sb.append(line);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        Annotation annotation = new Annotation(sb.toString());
        pipeline.annotate(annotation);
        out.println(annotation);
        out.flush();
        for(CoreMap token : annotation.get(CoreAnnotations.TokensAnnotation.class))
        {
            // The cast relies on each token being an ArrayCoreMap, which provides toShortString
            // with a key filter.
            ArrayCoreMap aToken = (ArrayCoreMap) token;
            // Prints only the Text key of each token.
            out.println(aToken.toShortString(' ', new String[]{ "Text" }));
            out.flush();
        }
    }

    private static void ssplitFromFile(String filePath)
    {
        Properties properties = new Properties();
        // Sentence splitting works on tokens, so tokenize is listed before ssplit.
        properties.setProperty("annotators", "tokenize, ssplit");
        StanfordCoreNLP pipeline = new StanfordCoreNLP(properties);

        String text = null;
        File dataFile = new File(filePath);
        try
        {
            // The whole file is read into one string before annotation.
            text = IOUtils.slurpFile(dataFile);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        Annotation annotation = new Annotation(text);
        pipeline.annotate(annotation);
    }
}
