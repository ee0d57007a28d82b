// Stand-in for the modelling tool's UML API: an element of a model.
package com.rational.uml70;

import com.rational.rms.IRMSModel;

public interface IUMLElement {
    IRMSModel GetRMSModel();
}
