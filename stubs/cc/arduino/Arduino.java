// Stand-in for the Arduino library: Firmata over processing.serial.Serial.
package cc.arduino;
import processing.serial.Serial;
public class Arduino {
  public static final int INPUT = 0, OUTPUT = 1, LOW = 0, HIGH = 1;
  Serial serial;
  int last, ports[] = new int[16];
  public static String[] list() { return Serial.list(); }
  public Arduino(processing.core.PApplet parent, String port, int rate) {
    serial = new Serial(parent, port, rate);
    for (int p = 0; p < 16; p++) send(0xD0 | p, 1);
  }
  void send(int... bytes) { for (int b : bytes) serial.write(b); }
  public void pinMode(int pin, int mode) { send(0xF4, pin, mode); }
  public void digitalWrite(int pin, int value) { send(0xF5, pin, value); }
  public void analogWrite(int pin, int value) { send(0xE0 | pin, value & 127, value >> 7); }
  /**
   * Parses input only when called; the library's Arduino parses it as serial events arrive.
   */
  public int digitalRead(int pin) {
    while (serial.available() > 0) {
      last = last << 8 | serial.read();
      if ((last & 0xF08080) == 0x900000) ports[last >> 16 & 15] = last >> 8 & 127 | (last & 127) << 7;
    }
    return ports[pin >> 3] >> pin % 8 & 1;
  }
}
