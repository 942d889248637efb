/*
 * Prints generation output as PDF by naming a print service class and its module for the base
 * print action.
 */
package fendetor.web.fip.generate.action;

import fendetor.framework.core.io.WebFileType;
import fendetor.web.platform.print.AbstractPrintAction;

public class GenerateOutputAction extends AbstractPrintAction
{
    @Override
    public String getPrintServiceName()
    {
        return "nc.pub.fip.print.GenerateOutputService";
    }

    @Override
    public WebFileType getWebFileType()
    {        
      return WebFileType.Pdf;
    }

    @Override
    public String getPrintServiceModule() {
        return "fip";
    }

}
