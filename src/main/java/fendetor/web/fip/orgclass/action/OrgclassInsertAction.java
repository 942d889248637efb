/*
 * Saves the class definitions posted from a page and returns the saved rows as a grid. Each VO's
 * des_billtype comes in as a comma-joined string. Its first item is the target bill type, and the
 * items after it are factor keys for positions 1 to n. Those keys are written into the VO's first
 * ClassFactorVO, along with display names joined from the impact factors of the first VO's source
 * system. The rows are then split by status into add, update and delete lists and saved in one
 * batchSave. The rows it returns are converted into the grid.
 */
package fendetor.web.fip.orgclass.action;

import java.util.ArrayList;
import java.util.List;

import nc.itf.fip.classdef.IClassDefService;
import nc.itf.fip.impacfactor.IImpacFactorService;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.fip.billregister.BillRegisterVO;
import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.fip.classdef.ClassFactorVO;
import nc.vo.fip.impacfactor.ImpacFactorVO;
import nc.vo.pub.VOStatus;

import fendetor.commons.lang.ArrayUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.convert.pattern.GridConvertor;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.pubitf.fip.classdef.IWebModuleClassdefService;
import fendetor.web.fip.classdef.action.QryAndSaveInfoVos;

public class OrgclassInsertAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			GridConvertor convertor = new GridConvertor();
			
			String requestJson = request.read();
			IJson json = JsonFactory.create();
			
			QryAndSaveInfoVos info = json.fromJson(requestJson, QryAndSaveInfoVos.class);
			ClassDefineVO[] classDefineVOs = info.getClassDefineVO();
			
			if(ArrayUtils.isNotEmpty(classDefineVOs)){
				for (ClassDefineVO vo :classDefineVOs){
					// An empty main property key is stored as null.
					if ("".equals(vo.getPk_classmainprop())){
						vo.setPk_classmainprop(null);
					}
				}
			} else {
				return null;
			}
			String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
			// pagecode must have at least three comma-separated parts. The third is the target
			// bill type given to new rows. With fewer parts, the index error ends in the catch and
			// null is returned.
			String[] paramInfo = info.getPagecode().split(",");
			String des_billtype = paramInfo[2];
			IImpacFactorService ip = ServiceLocator.find(IImpacFactorService.class);
			ImpacFactorVO qvo = new ImpacFactorVO();
			qvo.setPk_group(pk_group);
			// Factors are queried once, using the first VO's source system, and the result is used
			// to name factors for every VO.
			qvo.setPk_systypecode(classDefineVOs[0].getSrc_system());
			ImpacFactorVO[] factors = ip.queryByVO(qvo);
			for(ClassDefineVO classDefineVO:classDefineVOs) {
				// Example: "D2,f1,undefined,f3" sets des_billtype to "D2", clears pk_factor1 to
				// pk_factor9, then sets pk_factor1 to f1 and pk_factor3 to f3, while position 2
				// stays null.
				String[] hidenbilltype = classDefineVO.getDes_billtype().split(",");
				StringBuilder displayname = new StringBuilder();
				StringBuilder displayname2 = new StringBuilder();
				StringBuilder displayname3 = new StringBuilder();
				StringBuilder displayname4 = new StringBuilder();
				StringBuilder displayname5 = new StringBuilder();
				StringBuilder displayname6 = new StringBuilder();
				if(hidenbilltype.length>0) {
					classDefineVO.setDes_billtype(hidenbilltype[0]);
				}
				ClassFactorVO[] vos = classDefineVO.getClassfactor();
				if (hidenbilltype.length>1) {
					// A second item of "-1" leaves the posted factors unchanged. With no second
					// item at all, they are also unchanged.
					if (!hidenbilltype[1].equals("-1")) {
						if(vos == null) {
							ClassFactorVO vo = new ClassFactorVO();
							vos = new ClassFactorVO[1];
							vos[0] = vo;
						}
						// The nine factor slots are cleared only when the second item is not
						// "undefined". In that case, stale positions from the posted VO do not
						// survive.
						for(int j=1;j<10;j++) {
							if (!hidenbilltype[1].equals("undefined")) {
								vos[0].setAttributeValue("pk_factor"+j, null);
							}
						}
						for(int i=1;i<hidenbilltype.length;i++) {
							if (!hidenbilltype[i].equals("undefined")) {
								vos[0].setAttributeValue("pk_factor"+i, hidenbilltype[i]);
								// 汇总所选因子的显示名称
								if(factors!=null) {
									for(ImpacFactorVO vo:factors) {
										if(hidenbilltype[i].equals(vo.getPk_factor())) {
											if(vo.getDisplayname()!=null) {
												displayname.append(vo.getDisplayname()).append(",");
											}
											if(vo.getDisplayname2()!=null) {
												displayname2.append(vo.getDisplayname2()).append(",");
											}
											if(vo.getDisplayname3()!=null) {
												displayname3.append(vo.getDisplayname3()).append(",");
											}
											if(vo.getDisplayname4()!=null) {
												displayname4.append(vo.getDisplayname4()).append(",");
											}
											if(vo.getDisplayname5()!=null) {
												displayname5.append(vo.getDisplayname5()).append(",");
											}
											if(vo.getDisplayname6()!=null) {
												displayname6.append(vo.getDisplayname6()).append(",");
											}
										}
									}
								}
								if(!displayname.isEmpty()) {
									vos[0].setDisplayname(displayname.substring(0, displayname.length()-1));
								}else {
									vos[0].setDisplayname("");
								}
								if(!displayname2.isEmpty()) {
									vos[0].setDisplayname2(displayname2.substring(0, displayname2.length()-1));
								}else {
									vos[0].setDisplayname2("");
								}
								if(!displayname3.isEmpty()) {
									vos[0].setDisplayname3(displayname3.substring(0, displayname3.length()-1));
								}else {
									vos[0].setDisplayname3("");
								}
								if(!displayname4.isEmpty()) {
									vos[0].setDisplayname4(displayname4.substring(0, displayname4.length()-1));
								}else {
									vos[0].setDisplayname4("");
								}
								if(!displayname5.isEmpty()) {
									vos[0].setDisplayname5(displayname5.substring(0, displayname5.length()-1));
								}else {
									vos[0].setDisplayname5("");
								}
								if(!displayname6.isEmpty()) {
									vos[0].setDisplayname6(displayname6.substring(0, displayname6.length()-1));
								}else {
									vos[0].setDisplayname6("");
								}
							}
						}
					}
				}
				// The factor array is attached to the definition only when position 1 holds a
				// factor.
				if (vos != null && vos[0].getPk_factor1() != null) {
					
					classDefineVO.setClassfactor(vos);
				}
				String pkfactor1 ="";
				if ( classDefineVO.getClassfactor() != null) {
					pkfactor1 =classDefineVO.getClassfactor()[0].getPk_factor1() ;//有因子值
				}
				// A missing, empty, "null" or "undefined" first factor drops the factor object.
				// Otherwise the factor's key is copied onto the definition.
				if (vos == null || pkfactor1 == null || "null".equals(pkfactor1)  || pkfactor1.isEmpty()||  "undefined".equals(pkfactor1)){
					classDefineVO.setClassfactor(null);
				}else {
					classDefineVO.setPk_classfactor(vos[0].getPk_classfactor());
				}
				
			}
			BillRegisterVO billRegisterVOd = ServiceLocator.find(IWebModuleClassdefService.class)
					.getBillRegisterInfoWeb(pk_group,des_billtype);
			// desdoctype is null when the target bill type has no register entry.
			String desdoctyped=billRegisterVOd==null?null:billRegisterVOd.getOrg_entity_id();
			Grid grid=null;
			if (ArrayUtils.isEmpty(classDefineVOs)) {
				return grid;
			}
			List<ClassDefineVO> addVOLst = new ArrayList<>();
			List<ClassDefineVO> updateVOLst = new ArrayList<>();
			List<ClassDefineVO> deleteVOLst = new ArrayList<>();
			BatchOperateVO batchVO=new BatchOperateVO();
			for (ClassDefineVO vo : classDefineVOs) {
					// An empty factor key is stored as null.
					if(vo.getPk_classfactor()!=null&&vo.getPk_classfactor().isEmpty()) {
						vo.setPk_classfactor(null);
					}
					//如果vo没有ts，则认为是一条新增数据
					if(vo.getTs()==null) {
						vo.setStatus(VOStatus.NEW);
					}
					if(vo.getStatus()==VOStatus.NEW) {
						// New rows take the target bill type from pagecode, not from the first
						// item of their own des_billtype, along with the session group and the
						// register's org entity.
						vo.setDes_billtype(des_billtype);
						vo.setPk_group(pk_group);
						vo.setDesdoctype(desdoctyped);
						addVOLst.add(vo);
					}
					if (vo.getStatus() == VOStatus.UPDATED) {
						updateVOLst.add(vo);
					}
					if (vo.getStatus() == VOStatus.DELETED) {
						deleteVOLst.add(vo);
					}
				}
			if(!addVOLst.isEmpty()) {
				batchVO.setAddObjs(addVOLst.toArray(new Object[0]));
			}
			if(!updateVOLst.isEmpty()) {
				batchVO.setUpdObjs(updateVOLst.toArray(new Object[0]));
			}
			if(!deleteVOLst.isEmpty()) {
				batchVO.setDelObjs(deleteVOLst.toArray(new Object[0]));
			}
			
			IClassDefService service = ServiceLocator.find(IClassDefService.class);
			BatchOperateVO resultVO = service.batchSave(batchVO);
			List<ClassDefineVO> allVOs = new ArrayList<>();
			// The returned rows are merged in the order added, updated, deleted.
			if(ArrayUtils.isNotEmpty(resultVO.getAddObjs())) {
				for(Object o:resultVO.getAddObjs()) {
					allVOs.add((ClassDefineVO)o);
				}
			}
			if(ArrayUtils.isNotEmpty(resultVO.getUpdObjs())) {
				for(Object o:resultVO.getUpdObjs()) {
					allVOs.add((ClassDefineVO)o);
				}
			}
			if(ArrayUtils.isNotEmpty(resultVO.getDelObjs())) {
				for(Object o:resultVO.getDelObjs()) {
					allVOs.add((ClassDefineVO)o);
				}
			}
			// 向前台返回grid
			grid = convertor.toGrid("10170404_1017040401",allVOs.toArray(new ClassDefineVO[0]));
			return grid;
			
		} catch (Exception e) {
			// Any failure is passed to wrapException and the method returns null.
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
