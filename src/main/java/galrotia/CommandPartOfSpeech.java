/*
 * Holds what JCommander parses for the "pos" command: a required list of input paths, of which
 * main reads only the first, and a help flag.
 */
package galrotia;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

import java.util.List;

@Parameters(commandDescription = "Run the Stanford CoreNLP part-of-speech tagger")
public class CommandPartOfSpeech
{
    @Parameter(description = "Full file path to read from or \"-\" for stdin.", required = true)
    public List<String> file;

    @Parameter(names = { "-h", "--help" }, description = "Show the help menu and exit.", help = true)
    public boolean help;
}
