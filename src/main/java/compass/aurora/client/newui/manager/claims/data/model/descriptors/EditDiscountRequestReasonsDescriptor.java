/*
 * Builds a form of three AuGridObjectPair fields over a single DiscountRequestHeaderModel: two
 * flags and a free-text reason. Each pair wraps an ObjectAccessor whose getter and setter map the
 * field to one header property. Each pair is then placed through putConstraints and added with
 * true.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class EditDiscountRequestReasonsDescriptor extends TableModelDescriptor{
	
	public EditDiscountRequestReasonsDescriptor(String descriptorName) {
		super(descriptorName);
		
		//priplataFreshness
		
		AuGridObjectPair pairPriplataFreshness = new AuGridObjectPair("Freshness claim", 
				new ObjectAccessor() {					
					@Override
					public Object getValue(Object obj) throws Exception {						
						return ((DiscountRequestHeaderModel) obj).getFreshnessClaim();					
					}
					// The edited value must arrive as a Boolean, and a value of another type
					// throws ClassCastException in the cast.
					@Override
					public void setValue(Object obj, Object newValue) throws Exception {
						((DiscountRequestHeaderModel) obj).setFreshnessClaim((Boolean)newValue);	
					}
				});
		
		// Both flag pairs get the same control type value, 4, and differ only in their
		// constraints: (0,0) here and (1,0) below.
		pairPriplataFreshness.setEditableControlType(4);
		pairPriplataFreshness.putConstraints(0,0);
		
		addColumn(pairPriplataFreshness,true);
		
		//PKZ
		
		AuGridObjectPair pairPackageDamageReason = new AuGridObjectPair("Package damage", 
				new ObjectAccessor() {					
					@Override
					public Object getValue(Object obj) throws Exception {						
						return ((DiscountRequestHeaderModel) obj).getPackageDamageReason();					
					}
					@Override
					public void setValue(Object obj, Object newValue) throws Exception {
						((DiscountRequestHeaderModel) obj).setPackageDamageReason((Boolean)newValue);	
					}
				});
		
		pairPackageDamageReason.setEditableControlType(4);
		pairPackageDamageReason.putConstraints(1,0);
		
		addColumn(pairPackageDamageReason,true);
		
		//other reason
		
		AuGridObjectPair pairDescReason = new AuGridObjectPair("Other reasons for request", 
									    new ObjectAccessor() {					
											@Override
											public Object getValue(Object obj) throws Exception {						
												return ((DiscountRequestHeaderModel) obj).getUserReason();					
											}
											@Override
											public void setValue(Object obj, Object newValue) throws Exception {
												((DiscountRequestHeaderModel) obj).setUserReason((String)newValue);	
											}
										});
		
		// Unlike the flags, this pair takes a five-argument constraint and a 50-character maximum
		// length, and its setter casts the edit to String.
		pairDescReason.putConstraints(0, 1, 2, 65,0);
		pairDescReason.setMaxLength(50);
		
		addColumn(pairDescReason,true);
	}

}
