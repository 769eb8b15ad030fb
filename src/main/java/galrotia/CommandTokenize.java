/*
 * Holds what JCommander parses for the "tokenize" command: optional input paths and a help flag
 * that makes main print usage and return.
 */
package galrotia;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

import java.util.List;

@Parameters(commandDescription = "Run the Stanford CoreNLP tokenizer")
public class CommandTokenize
{
    @Parameter(description = "Full file path to read from or \"-\" for stdin.")
    public List<String> files;

    @Parameter(names = { "-h", "--help" }, description = "Show the help menu and exit.", help = true)
    public boolean help;
}
