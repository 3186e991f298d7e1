/*
 * Runs the sketch against socat-linked pseudo-terminals, simulates two clicks and a board input,
 * then checks the drawn pixels and the bytes sent.
 */
import java.io.RandomAccessFile;
import java.util.HexFormat;

public class Processing_02Test {
  public void testDrivesTheBoard() throws Exception {
    for (int i = 0; i < 3; i++)
      new ProcessBuilder("timeout", "60", "socat", "pty,link=/dev/ttyACM" + i, "pty,raw,echo=0,link=target/board" + i).start();
    Thread.sleep(1000);
    Processing_02 sketch = new Processing_02();
    sketch.g = new processing.core.PGraphicsJava2D();
    sketch.g.setParent(sketch);
    sketch.setup();
    RandomAccessFile board = new RandomAccessFile("target/board2", "rw");
    sketch.mouseX = sketch.mouseY = 90;
    sketch.mousePressed();
    sketch.mouseX = sketch.mouseY = 60;
    sketch.mousePressed();
    // A Firmata digital message for port 0 with value 4; the stub's digitalRead stores ports[0]=4,
    // so pin 2 reads HIGH.
    board.write(new byte[] {(byte) 0x90, 4, 0});
    Thread.sleep(500);
    sketch.mouseX = 300;
    sketch.g.beginDraw();
    sketch.draw();
    assert sketch.g.get(60, 60) == sketch.on && sketch.g.get(150, 60) == sketch.on
        && sketch.g.get(100, 160) == sketch.color(150);
    byte[] sent = new byte[44];
    board.readFully(sent);
    // Skips the 32 bytes of report-digital commands from the stub's constructor; e9 16 01 is
    // analogWrite(9, 150), since 150&127=0x16 and 150>>7=1.
    assert HexFormat.of().formatHex(sent, 32, 44).equals("f40d01f40200f50d01e91601");
  }
}
