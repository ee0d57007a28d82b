// Stand-in for the modelling tool's UML API: a relationship whose other end is a reference.
package com.rational.uml70;

import com.rational.rms.IRMSReference;

public interface IUMLSimpleRelationship extends IUMLElement {
    IRMSReference getNonOwningEnd();
}
