// Stand-in for the modelling tool's Eclipse workbench, which cannot run here.
package org.eclipse.ui;

public interface IWorkbench {
}
