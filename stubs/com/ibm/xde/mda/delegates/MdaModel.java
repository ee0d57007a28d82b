// Stand-in for the modelling tool's transformation API: a model that a transformation opened.
package com.ibm.xde.mda.delegates;

public interface MdaModel {
}
