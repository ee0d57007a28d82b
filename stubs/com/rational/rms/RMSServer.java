// Stand-in for the modelling tool's model server, which is not rebuilt here.
package com.rational.rms;

public class RMSServer {
}
