/*
 * Adapts function-module records to a one-level tree: each node is keyed by system type code,
 * coded by module id, named from the resource bundle when resid is set, and placed under the fixed
 * parent "999".
 */
package fendetor.web.fip.impacfactor.action;

import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.sm.funcreg.ModuleVO;

import fendetor.web.uapbd.commons.tree.TreeWapper;

public class ImpacfactorNodeWapper extends TreeWapper<ModuleVO> {

	public ImpacfactorNodeWapper(ModuleVO[] objs) {
		super(objs);
	}

	@Override
	protected String getId(ModuleVO t) {
		return t.getSystypecode();
	}

	@Override
	protected String getName(ModuleVO t) {
		return t.getResid() == null ? t.getSystypename() : NCLangRes4VoTransl.getNCLangRes().getString(
				"funcode", t.getSystypename(), t.getResid());
	}

	@Override
	public String getCode(ModuleVO t) {
		return t.getModuleid();
	}

	@Override
	protected String getPid(ModuleVO t) {
		return "999";
	}

	@Override
	protected String getInnercode(ModuleVO t) {
		return t.getModuleid();
	}

}
