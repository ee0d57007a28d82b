// Stand-in for the modelling tool's model services: a client of the model server.
package com.rational.rms;

public interface IRMSClient {
}
