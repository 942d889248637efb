package fendetor.web.fip.formularef.action;

import java.util.List;

import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.pubitf.fip.orgrule.IOrgruleFormulaService;
import fendetor.vo.pub.formulaedit.FormulaItem;

public class AccountFormulaAction implements ICommonAction {
    @Override
    public Object doAction(IRequest request) {
        List<FormulaItem> tabItem = ServiceLocator.find(IOrgruleFormulaService.class).getFormulaType();
        return tabItem;
    }
}
