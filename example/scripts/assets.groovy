// Assets: read laptop IT-1's attributes, move it to another office, comment and attach a file, read it back.
def laptop = objectFacade.loadObjectBean('IT-1')
def before = "${laptop.label}: ${laptop.getInteger('RAM')} GB, ${laptop.getFloat('Price')}, bought ${laptop.getDate('Purchased')}, " +
        "encrypted ${laptop.getBoolean('Encrypted')}, tags ${laptop.getStrings('Tags')}, in ${laptop.getReference('Office').label} " +
        "(${laptop.getStatus('Status')})"
def moved = laptop.update {
    setAttribute 'Office', objectFacade.loadObjectBean('IT-4')
    setAttribute 'RAM', 32
}
laptop.addComment('Moved to Lisbon with more memory')
def receipt = File.createTempFile('receipt', '.txt')
receipt.text = 'RAM upgrade: 32 GB'
receipt.deleteOnExit()
def attachment = laptop.addAttachment(receipt)
"$before -> ${moved.getInteger('RAM')} GB in ${moved.getReference('Office').label}; comments ${laptop.comments}; " +
        "attachment ${attachment.filename}: '${attachment.withInputStream { it.text }}'"
