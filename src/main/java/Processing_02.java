/*
 * A Processing sketch that drives an Arduino over serial: clicking the square toggles pin 13, the
 * circle shows pin 2's input, and mouse X sets a PWM level on pin 9.
 */
import cc.arduino.Arduino;

import processing.core.PApplet;

public class Processing_02 extends PApplet {

Arduino arduino;
int off = color(4, 79, 111);
int on = color(84, 145, 158);
int[] values = new int[1];
int pin_out = 13;
int pin_in = 2;

public void setup()
{
  size(200, 200);
  println(Arduino.list());
  // Opens the third listed serial port, so at least three ports must be listed.
  arduino = new Arduino(this, Arduino.list()[2], 57600); 
  arduino.pinMode(pin_out, Arduino.OUTPUT);
  arduino.pinMode(pin_in, Arduino.INPUT);
}

// loop
public void draw()
{
  background(off);
  stroke(on);
  if(values[0]==1){
    fill(on);
  } else {
    fill(off); 
  }
  rect(40,40,40,40);
  
  
  if(arduino.digitalRead(pin_in)==1){
    fill(on);
  } else {
    fill(off); 
  }
  ellipse(150, 60, 40, 40);
  
  // Halves mouseX and clamps it to 0..255; for example, mouseX 300 gives 150 for both the bar grey
  // and the pin 9 output.
  fill(constrain(mouseX / 2, 0, 255));
  rect(40,140,140,40);
  arduino.analogWrite(9, constrain(mouseX / 2, 0, 255));
 
}

public void mousePressed(){
 // Tests whether the click falls inside the 40x40 square drawn at (40,40).
 if  (mouseX>40 & mouseX<80 & mouseY>40 & mouseY<80){
   if(values[0]==0){
    arduino.digitalWrite(pin_out, Arduino.HIGH);  // set LED on
    values[0]=1;
   } else {
    arduino.digitalWrite(pin_out, Arduino.LOW);  // set LED off
    values[0]=0;
   }
 } 
 
}

public static void main(String[] args) {
  PApplet.main(new String[]{"--bgcolor=#F0F0F0", "Processing_02"});
}
}
