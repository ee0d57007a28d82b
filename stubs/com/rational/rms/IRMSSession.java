// Stand-in for the modelling tool's model services: a session with the model server.
package com.rational.rms;

public interface IRMSSession {
}
