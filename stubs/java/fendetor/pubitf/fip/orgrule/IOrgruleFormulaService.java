// Stand-in for FIP's formula service of the organisation rules.
package fendetor.pubitf.fip.orgrule;

import java.util.List;

import fendetor.vo.pub.formulaedit.FormulaItem;

public interface IOrgruleFormulaService {

  List<FormulaItem> getFormulaType();
}
