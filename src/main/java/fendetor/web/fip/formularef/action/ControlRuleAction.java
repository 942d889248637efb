/*
 * Supplies the labels of the transaction-type control rules, each looked up in the multi-language
 * resources by module and id. doAction returns the label array. getCheckBox builds a parallel
 * array that marks every rule "checked". Both arrays always have the same length because
 * getCheckBox sizes its array from getPropnames, so adding a label also adds a checked entry.
 */
package fendetor.web.fip.formularef.action;

import nc.vo.ml.NCLangRes4VoTransl;

import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;

/**
 * 加载交易类型控制规则等
 * 
 * 
 */
public class ControlRuleAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		return getPropnames();
	}

	public String[] getCheckBox() {
		// getPropnames is called only for its length, which reads all eighteen resource strings
		// again.
		String[] checkBoxs = new String[getPropnames().length];
		for (int i = 0; i < checkBoxs.length; i++) {
			checkBoxs[i] = "checked";
		}
		return checkBoxs;
	}

	public String[] getPropnames() {
		// Positions matter: a caller pairing labels with getCheckBox entries relies on matching
		// indexes. The strings are fetched anew on each call rather than cached.
		return new String[] {
				NCLangRes4VoTransl.getNCLangRes().getStrByID("glpub_0",
						"02002003-0018"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("glpub_0", "02002003-0019"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("glpub_0", "02002003-0020"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("glpub_0", "02002003-0021"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("2002001_0", "02002001-0000"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("glpub_0", "02002003-0023"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("glpub_0", "02002003-0024"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("2002001_0", "02002001-0001"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("glpub_0", "02002003-0026"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("glpub_0", "02002003-0027"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("2002001_0", "02002001-0002"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("2002001_0", "02002001-0003"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("2002001_0", "02002001-0004"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("2002001_0", "02002001-0005"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("2002001_0", "02002001-0006"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("2002001_0", "02002001-0007"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("2002001_0", "02002001-0008"),
				NCLangRes4VoTransl
						.getNCLangRes()
						.getStrByID("2002001_0", "02002001-0035") };
	}

}
