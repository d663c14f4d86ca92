/*
 * Runs MainTester.main with three argument lists it refuses: no arguments, a misspelled flag, and
 * -text followed by an extra word. Each call must print exactly one usage line and nothing else.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.PrintStream;

import org.junit.Test;

/**
 * MainTester's start with arguments it does not take.
 */
public class MainTesterTest {
  @Test
  public void wrongArgumentsPrintTheUsageMessage() throws FileNotFoundException {
    PrintStream console = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Autoflush sends each printed line straight into out, and the finally puts the real console
    // back even if main throws.
    System.setOut(new PrintStream(out, true));
    try {
      MainTester.main(new String[0]);
      MainTester.main(new String[] {"-txt"});
      MainTester.main(new String[] {"-text", "x"});
    } finally {
      System.setOut(console);
    }
    String usage = "can only take in '-text' representing the command line application, "
          + "'-interactive' representing the GUI application, or '-script' and a"
          + " script name representing script" + System.lineSeparator();
    // Three refused calls give the usage text three times.
    assertEquals(usage + usage + usage, out.toString());
  }
}
