/*
 * Saves class definitions posted as JSON and returns the saved rows as a grid. Each
 * ClassDefineVO's des_billtype string is split into a bill type code and factor keys. These keys
 * fill one ClassFactorVO, with display names taken from the factors of the first row's source
 * system. Rows are then sorted by status into a BatchOperateVO, checked by
 * checkClassDefDisplaycode, saved with batchSave and passed to GridConvertor. New rows also get
 * the group and a document type looked up from the first row's bill type.
 */
package fendetor.web.fip.classdefgroup.action;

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

import fendetor.commons.lang.StringUtils;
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

public class ClassdefInsertAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		try {
			GridConvertor convertor = new GridConvertor();
			String json = request.read();
			IJson jsons = JsonFactory.create();

			QryAndSaveInfoVos queryInfo = jsons.fromJson(json, QryAndSaveInfoVos.class);
			ClassDefineVO[] classDefineVOs = queryInfo.getClassDefineVO();
			// A missing or empty array ends the action with null before any service is called.
			if (classDefineVOs == null || classDefineVOs.length <= 0) {
				return null;
			}
			String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();

			IImpacFactorService ip = ServiceLocator.find(IImpacFactorService.class);
			ImpacFactorVO qvo = new ImpacFactorVO();
			qvo.setPk_group(pk_group);
			// Factors are queried once, for the first row's source system, and the factor keys of
			// every row are matched against this one list.
			qvo.setPk_systypecode(classDefineVOs[0].getSrc_system());
			ImpacFactorVO[] factors = ip.queryByVO(qvo);

			for (ClassDefineVO classDefineVO : classDefineVOs) {
				// des_billtype holds the bill type code followed by factor keys by position. For
				// example, "D1,f1,undefined,f3" gives bill type D1, pk_factor1 f1 and pk_factor3
				// f3, while the clearing loop leaves slot 2 null.
				String[] hidenbilltype = classDefineVO.getDes_billtype().split(",");
				String displayname = "";
				String displayname2 = "";
				String displayname3 = "";
				String displayname4 = "";
				String displayname5 = "";
				String displayname6 = "";
				classDefineVO.setDes_billtype(hidenbilltype[0]);
				// 影像因子
				ClassFactorVO[] vos = classDefineVO.getClassfactor();
				classDefineVO.setDefaultvalue(StringUtils.trimToNull(classDefineVO.getDefaultvalue()));
				// With no factor part, or "-1" as the first factor, the row's own classfactor
				// array is left as it was sent.
				if (hidenbilltype.length <= 1 || hidenbilltype[1].equals("-1")) {

				} else {
					// Only vos[0] is ever filled; when the row sent no factors, a new empty
					// ClassFactorVO takes that place.
					if (vos == null) {
						vos = new ClassFactorVO[1];
						ClassFactorVO vo = new ClassFactorVO();
						vos[0] = vo;
					}
					// Clears pk_factor1 to pk_factor9 unless the first factor is "undefined", so
					// positions skipped below end up null.
					for (int j = 1; j < 10; j++) {
						if (!hidenbilltype[1].equals("undefined")) {
							vos[0].setAttributeValue("pk_factor" + j, null);
						}
					}
					for (int i = 1; i < hidenbilltype.length; i++) {
						if (!hidenbilltype[i].equals("undefined")) {
							vos[0].setAttributeValue("pk_factor" + i, hidenbilltype[i]);

							// Display names build up across positions, and each matching factor
							// adds its name and a comma. With f1 named A and f3 named C,
							// displayname becomes "A,C,".
							if (factors != null) {
								for (ImpacFactorVO vo : factors) {
									if (hidenbilltype[i].equals(vo.getPk_factor())) {

										if (vo.getDisplayname() != null)
											displayname += vo.getDisplayname() + ",";
										if (vo.getDisplayname2() != null)
											displayname2 += vo.getDisplayname2() + ",";
										if (vo.getDisplayname3() != null)
											displayname3 += vo.getDisplayname3() + ",";
										if (vo.getDisplayname4() != null)
											displayname4 += vo.getDisplayname4() + ",";
										if (vo.getDisplayname5() != null)
											displayname5 += vo.getDisplayname5() + ",";
										if (vo.getDisplayname6() != null)
											displayname6 += vo.getDisplayname6() + ",";
									}
								}

							}

							// These fields are rewritten after every position with the trailing
							// comma cut off, so the last write holds all names, here "A,C"; an
							// empty build writes "".
							if (!"".equals(displayname)) {
								vos[0].setDisplayname(displayname.substring(0, displayname.length() - 1));
							} else {
								vos[0].setDisplayname("");
							}
							if (!"".equals(displayname2)) {
								vos[0].setDisplayname2(displayname2.substring(0, displayname2.length() - 1));
							} else {
								vos[0].setDisplayname2("");
							}
							if (!"".equals(displayname3)) {
								vos[0].setDisplayname3(displayname3.substring(0, displayname3.length() - 1));
							} else {
								vos[0].setDisplayname3("");
							}
							if (!"".equals(displayname4)) {
								vos[0].setDisplayname4(displayname4.substring(0, displayname4.length() - 1));
							} else {
								vos[0].setDisplayname4("");
							}
							if (!"".equals(displayname5)) {
								vos[0].setDisplayname5(displayname5.substring(0, displayname5.length() - 1));
							} else {
								vos[0].setDisplayname5("");
							}
							if (!"".equals(displayname6)) {
								vos[0].setDisplayname6(displayname6.substring(0, displayname6.length() - 1));
							} else {
								vos[0].setDisplayname6("");
							}
						}
					}

				}
				// The filled array replaces the row's classfactor only when pk_factor1 is set.
				if (vos != null && vos[0].getPk_factor1() != null) {
					classDefineVO.setClassfactor(vos);
				}

				// 判空
				// 影像因子
				String pkfactor1 = "";
				if (classDefineVO.getClassfactor() != null) {
					pkfactor1 = classDefineVO.getClassfactor()[0].getPk_factor1();
				}
				// Factors are kept only when pk_factor1 is a real key, not null, "null", empty or
				// "undefined". In that case the row takes the pk_classfactor of vos[0]; otherwise
				// its classfactor is cleared.
				if (vos != null && pkfactor1 != null && !"null".equals(pkfactor1) && !"".equals(pkfactor1)
						&& !"undefined".equals(pkfactor1)) {
					classDefineVO.setPk_classfactor(vos[0].getPk_classfactor());
				} else {
					classDefineVO.setClassfactor(null);
				}

			}

			// 根据目标单据类型获取对应影像单据的影像类型 pk
			String pk_doctype = null;
			// The document type comes from the bill registration for the first row's des_billtype,
			// which has already been cut down to its code; it stays null when nothing is
			// registered.
			BillRegisterVO billRegisterVO = ServiceLocator
					.find(IWebModuleClassdefService.class).getBillRegisterInfoWeb(pk_group, classDefineVOs[0].getDes_billtype());
			if (billRegisterVO == null) {
				pk_doctype = null;
			} else {
				pk_doctype = billRegisterVO.getClass_entity_id();
			}

			// 执行保存
			Grid grid = null;
			if (classDefineVOs == null || classDefineVOs.length <= 0) {
				return grid;
			}
			List<ClassDefineVO> addVOLst = new ArrayList<ClassDefineVO>();
			List<ClassDefineVO> updateVOLst = new ArrayList<ClassDefineVO>();
			List<ClassDefineVO> deleteVOLst = new ArrayList<ClassDefineVO>();
			BatchOperateVO batchVO = new BatchOperateVO();
			for (ClassDefineVO vo : classDefineVOs) {
				// A row without ts is forced to NEW, whatever status it came with.
				if (vo.getTs() == null) {
					vo.setStatus(VOStatus.NEW);
				}
				// Only new rows are stamped with the group and the document type; rows whose
				// status is not NEW, UPDATED or DELETED are left out of the batch.
				if (vo.getStatus() == VOStatus.NEW) {
					vo.setPk_group(pk_group);
					vo.setDesdoctype(pk_doctype);
					addVOLst.add(vo);
				}
				if (vo.getStatus() == VOStatus.UPDATED) {
					updateVOLst.add(vo);
				}
				if (vo.getStatus() == VOStatus.DELETED) {
					deleteVOLst.add(vo);
				}
			}
			// An empty list leaves its slot of the batch unset.
			if (addVOLst.size() > 0) {
				batchVO.setAddObjs(addVOLst.toArray(new Object[addVOLst.size()]));
			}
			if (updateVOLst.size() > 0) {
				batchVO.setUpdObjs(updateVOLst.toArray(new Object[updateVOLst.size()]));
			}
			if (deleteVOLst.size() > 0) {
				batchVO.setDelObjs(deleteVOLst.toArray(new Object[deleteVOLst.size()]));
			}

		IClassDefService service=ServiceLocator.find(IClassDefService.class);
		service.checkClassDefDisplaycode(batchVO);//校验影像分类显示位次 是否有数值重复


			BatchOperateVO resultVO = service.batchSave(batchVO);
			// Saved rows are gathered for the grid in add, update, delete order.
			List<ClassDefineVO> allVOs = new ArrayList<ClassDefineVO>();
			if (resultVO.getAddObjs() != null && resultVO.getAddObjs().length > 0) {
				for (Object o : resultVO.getAddObjs()) {
					allVOs.add((ClassDefineVO) o);
				}
			}
			if (resultVO.getUpdObjs() != null && resultVO.getUpdObjs().length > 0) {
				for (Object o : resultVO.getUpdObjs()) {
					allVOs.add((ClassDefineVO) o);
				}
			}
			if (resultVO.getDelObjs() != null && resultVO.getDelObjs().length > 0) {
				for (Object o : resultVO.getDelObjs()) {
					allVOs.add((ClassDefineVO) o);
				}
			}
			// When batchSave returns no rows, one empty ClassDefineVO is added so that toGrid
			// still gets a row.
			if (allVOs.size() == 0) {
				ClassDefineVO vo = new ClassDefineVO();
				allVOs.add(vo);
			}
			grid = convertor.toGrid("10170405_1017040501", allVOs.toArray(new ClassDefineVO[allVOs.size()]));

			return grid;
		} catch (Exception e) {
			// Errors go to wrapException, and null is returned only if that call returns normally.
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
